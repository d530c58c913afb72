/*
 * Holds direct references to the views of the activity_audio_player layout, among them a media3
 * PlayerView, a SeekBar, a Lottie animation view and several TextViews, plus the binding of the
 * included header. Instances come from the inflate overloads, which create the layout, or from
 * bind, which wraps a view already inflated from it. Every path ends in ViewDataBinding with this
 * layout id, and the shorter overloads fill in the default component from DataBindingUtil. Each
 * field is set once in the constructor and does not change afterwards.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrirex.videotools.R;

public abstract class ActivityAudioPlayerBinding extends ViewDataBinding {
  /**
   * Fields are final and marked non-null, listed alphabetically in the same order as the
   * constructor's parameters; cardGood, cardNo and cardSave are CardViews.
   */
  @NonNull
  public final CardView cardGood;

  @NonNull
  public final CardView cardNo;

  @NonNull
  public final CardView cardSave;

  /**
   * currentPos is a plain TextView, so it shows only the text the screen writes into it.
   */
  @NonNull
  public final TextView currentPos;

  /**
   * exoPlayer is a media3 PlayerView; the screen must attach a player to it before anything plays.
   */
  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final RelativeLayout linFb;

  @NonNull
  public final RelativeLayout linInsta;

  @NonNull
  public final LinearLayout linMains;

  @NonNull
  public final RelativeLayout linMsg;

  @NonNull
  public final RelativeLayout linShare;

  @NonNull
  public final RelativeLayout linWhatsapp;

  @NonNull
  public final LinearLayout lls;

  @NonNull
  public final LinearLayout lls2;

  /**
   * A Lottie view, which plays only an animation that is set on it.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * playPause is an ImageView, so its click handling and icon changes are up to the screen.
   */
  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * A plain SeekBar, separate from the PlayerView's own controls, so the screen keeps it in step
   * with playback.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout shareIcon;

  @NonNull
  public final TextView shared;

  /**
   * Binding of the included header layout; the header's own views are reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding toolBar;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView videoPath;

  @NonNull
  public final TextView videoSize;

  /**
   * A subclass must pass the views in exactly this order; _localFieldCount is the number of
   * observed fields, handed on to ViewDataBinding.
   */
  protected ActivityAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardGood, CardView cardNo, CardView cardSave, TextView currentPos,
      PlayerView exoPlayer, RelativeLayout linFb, RelativeLayout linInsta, LinearLayout linMains,
      RelativeLayout linMsg, RelativeLayout linShare, RelativeLayout linWhatsapp, LinearLayout lls,
      LinearLayout lls2, LottieAnimationView lottieAnimationView, ImageView playPause,
      ProgressBar progressBar, RelativeLayout rlContainer, SeekBar seekbar, LinearLayout shareIcon,
      TextView shared, HeaderLayoutBinding toolBar, TextView totalDuration,
      TextView videoDuration, TextView videoName, TextView videoPath, TextView videoSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardGood = cardGood;
    this.cardNo = cardNo;
    this.cardSave = cardSave;
    this.currentPos = currentPos;
    this.exoPlayer = exoPlayer;
    this.linFb = linFb;
    this.linInsta = linInsta;
    this.linMains = linMains;
    this.linMsg = linMsg;
    this.linShare = linShare;
    this.linWhatsapp = linWhatsapp;
    this.lls = lls;
    this.lls2 = lls2;
    this.lottieAnimationView = lottieAnimationView;
    this.playPause = playPause;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.seekbar = seekbar;
    this.shareIcon = shareIcon;
    this.shared = shared;
    this.toolBar = toolBar;
    this.totalDuration = totalDuration;
    this.videoDuration = videoDuration;
    this.videoName = videoName;
    this.videoPath = videoPath;
    this.videoSize = videoSize;
  }

  /**
   * Inflates into parent and attaches only when attachToParent is true; when not attached, parent
   * still supplies the root's layout params.
   */
  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for that layout, typed as this
    // class.
    return ViewDataBinding.<ActivityAudioPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_player, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from the XML until it is added to a
   * parent.
   */
  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag give the same result as the overload above.
    return ViewDataBinding.<ActivityAudioPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_player, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_audio_player, using the default component.
   */
  public static ActivityAudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout id.
    return (ActivityAudioPlayerBinding)bind(component, view, R.layout.activity_audio_player);
  }
}
