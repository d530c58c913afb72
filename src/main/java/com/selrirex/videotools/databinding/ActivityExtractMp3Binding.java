/*
 * Holds final references to the views of the activity_extract_mp3 layout, plus static factories
 * that either inflate that layout or wrap an already inflated view. Each factory returns the
 * concrete binding. Subclasses fill every field once through the protected constructor. The header
 * area is exposed as its own HeaderLayoutBinding rather than as a view. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.selrirex.videotools.R;

public abstract class ActivityExtractMp3Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView currentPos;

  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final TextView extractMP3Button;

  /**
   * Binding of the included header layout, which the subclass builds from the header view.
   */
  @NonNull
  public final HeaderLayoutBinding layout;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final FrameLayout playPauseClick;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView videoSize;

  /**
   * Arguments arrive in this fixed order from the subclass's super call; reordering them here
   * without changing that call would put views in the wrong fields.
   */
  protected ActivityExtractMp3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomView, TextView currentPos, PlayerView exoPlayer,
      TextView extractMP3Button, HeaderLayoutBinding layout, ImageView playPause,
      FrameLayout playPauseClick, SeekBar seekbar, TextView totalDuration, TextView videoDuration,
      TextView videoName, TextView videoSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.currentPos = currentPos;
    this.exoPlayer = exoPlayer;
    this.extractMP3Button = extractMP3Button;
    this.layout = layout;
    this.playPause = playPause;
    this.playPauseClick = playPauseClick;
    this.seekbar = seekbar;
    this.totalDuration = totalDuration;
    this.videoDuration = videoDuration;
    this.videoName = videoName;
    this.videoSize = videoSize;
  }

  @NonNull
  public static ActivityExtractMp3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExtractMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExtractMp3Binding>inflateInternal(inflater, R.layout.activity_extract_mp3, null, false, component);
  }

  @NonNull
  public static ActivityExtractMp3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent at once; either way, parent supplies
    // the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExtractMp3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityExtractMp3Binding>inflateInternal(inflater, R.layout.activity_extract_mp3, parent, attachToParent, component);
  }

  public static ActivityExtractMp3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtractMp3Binding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from activity_extract_mp3; the layout id
    // picks the binding class, and the result is cast to this type.
    return (ActivityExtractMp3Binding)bind(component, view, R.layout.activity_extract_mp3);
  }
}
