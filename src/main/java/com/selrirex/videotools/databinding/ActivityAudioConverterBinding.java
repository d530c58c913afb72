/*
 * Holds direct references to the views of the activity_audio_converter layout and creates
 * instances either by inflating that layout or by binding a view already inflated from it. Each
 * public field is set once in the constructor and points to the view with the matching id. toolBar
 * is itself a binding for an included header rather than a plain view. Every inflate and bind path
 * ends in ViewDataBinding with this layout id, and the overloads without a component argument fill
 * in the default component from DataBindingUtil.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrirex.videotools.R;

public abstract class ActivityAudioConverterBinding extends ViewDataBinding {
  /**
   * Fields are final and marked non-null, and they are listed alphabetically in the same order as
   * the constructor's parameters.
   */
  @NonNull
  public final TextView alltxt;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final TextView browsertxt;

  /**
   * btn is a CardView, not a Button, so clicks are handled on the card itself.
   */
  @NonNull
  public final CardView btn;

  @NonNull
  public final RelativeLayout cardAlbum;

  @NonNull
  public final RelativeLayout cardAll;

  @NonNull
  public final RelativeLayout cardBrowse;

  @NonNull
  public final TextView foltxt;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  /**
   * linMain is typed as a TextView.
   */
  @NonNull
  public final TextView linMain;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Two RecyclerViews follow; each needs its own adapter and layout manager set by the screen that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerAlbum;

  @NonNull
  public final RecyclerView recyclerAll;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlBrowse;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * scroll is typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout scroll;

  /**
   * Binding of the included header layout; the header's own views are reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding toolBar;

  /**
   * A subclass must pass the views in exactly this order; _localFieldCount is the number of
   * observed fields, handed on to ViewDataBinding.
   */
  protected ActivityAudioConverterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alltxt, FrameLayout bannerView, TextView browsertxt, CardView btn,
      RelativeLayout cardAlbum, RelativeLayout cardAll, RelativeLayout cardBrowse, TextView foltxt,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, TextView linMain,
      ProgressBar progressBar, RecyclerView recyclerAlbum, RecyclerView recyclerAll,
      RelativeLayout rlAlbum, RelativeLayout rlAll, RelativeLayout rlBrowse,
      RelativeLayout rlContainer, LinearLayout scroll, HeaderLayoutBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alltxt = alltxt;
    this.bannerView = bannerView;
    this.browsertxt = browsertxt;
    this.btn = btn;
    this.cardAlbum = cardAlbum;
    this.cardAll = cardAll;
    this.cardBrowse = cardBrowse;
    this.foltxt = foltxt;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.linMain = linMain;
    this.progressBar = progressBar;
    this.recyclerAlbum = recyclerAlbum;
    this.recyclerAll = recyclerAll;
    this.rlAlbum = rlAlbum;
    this.rlAll = rlAll;
    this.rlBrowse = rlBrowse;
    this.rlContainer = rlContainer;
    this.scroll = scroll;
    this.toolBar = toolBar;
  }

  /**
   * Inflates into parent and attaches only when attachToParent is true; when not attached, parent
   * still supplies the root's layout params.
   */
  @NonNull
  public static ActivityAudioConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for that layout, typed as this
    // class.
    return ViewDataBinding.<ActivityAudioConverterBinding>inflateInternal(inflater, R.layout.activity_audio_converter, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from the XML until it is added to a
   * parent.
   */
  @NonNull
  public static ActivityAudioConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag give the same result as the overload above.
    return ViewDataBinding.<ActivityAudioConverterBinding>inflateInternal(inflater, R.layout.activity_audio_converter, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_audio_converter, using the default component.
   */
  public static ActivityAudioConverterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAudioConverterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this layout id.
    return (ActivityAudioConverterBinding)bind(component, view, R.layout.activity_audio_converter);
  }
}
