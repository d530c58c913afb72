/*
 * Declares the data-binding contract for video_process_dialog: seven view fields, one of them a
 * nested HeaderLayoutBinding, and no bindable variables. The overloads come in pairs. Each one
 * without a component passes DataBindingUtil's default component to its deprecated twin. The twin
 * calls ViewDataBinding to inflate or bind R.layout.video_process_dialog and casts the result to
 * this type.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrirex.videotools.R;

public abstract class VideoProcessDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView convertTrim;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final TextView pleasewait;

  @NonNull
  public final TextView processTxt;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a binding rather than a view. The subclass fills it by calling
   * HeaderLayoutBinding.bind on the view mapped for R.id.toolBar.
   */
  @NonNull
  public final HeaderLayoutBinding toolBar;

  /**
   * Animation view from the Lottie library, mapped by the ID trimlottie.
   */
  @NonNull
  public final LottieAnimationView trimlottie;

  protected VideoProcessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView convertTrim, LinearLayout linMain, TextView pleasewait, TextView processTxt,
      ProgressBar progressBar, HeaderLayoutBinding toolBar, LottieAnimationView trimlottie) {
    // The subclass passes 0 as the local field count, since this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.convertTrim = convertTrim;
    this.linMain = linMain;
    this.pleasewait = pleasewait;
    this.processTxt = processTxt;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
    this.trimlottie = trimlottie;
  }

  @NonNull
  public static VideoProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the view itself, and root only supplies layout
    // params.
    return ViewDataBinding.<VideoProcessDialogBinding>inflateInternal(inflater, R.layout.video_process_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VideoProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the dialog root is not attached and gets no parent layout
    // params.
    return ViewDataBinding.<VideoProcessDialogBinding>inflateInternal(inflater, R.layout.video_process_dialog, null, false, component);
  }

  @NonNull
  public static VideoProcessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoProcessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from video_process_dialog, the layout ID
    // passed here.
    return (VideoProcessDialogBinding)bind(component, view, R.layout.video_process_dialog);
  }
}
