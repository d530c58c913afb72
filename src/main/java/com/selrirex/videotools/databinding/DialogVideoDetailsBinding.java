/*
 * Gives typed access to the six views of the dialog_video_details layout: one button-like text
 * view and five text views named for the details shown. The inflate overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones that take it. All inflate paths
 * end in ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is
 * already inflated. Views are resolved by a subclass and handed to the protected constructor,
 * never looked up here.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

/**
 * Binding for dialog_video_details; each field is the view with the matching id.
 */
public abstract class DialogVideoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final TextView videoDate;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView videoPath;

  @NonNull
  public final TextView videoSize;

  /**
   * Takes the views in the declared parameter order; a subclass must pass each view in its
   * matching position, because all six are TextViews and a mix-up would not fail to compile.
   */
  protected DialogVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOkay, TextView videoDate, TextView videoDuration, TextView videoName, TextView videoPath, TextView videoSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.videoDate = videoDate;
    this.videoDuration = videoDuration;
    this.videoName = videoName;
    this.videoPath = videoPath;
    this.videoSize = videoSize;
  }

  @NonNull
  public static DialogVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one, so no custom binding adapters
    // are applied by default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root immediately; with false, root only
    // provides layout parameters for the inflated root.
    return ViewDataBinding.<DialogVideoDetailsBinding>inflateInternal(inflater, R.layout.dialog_video_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root with no parent layout
    // parameters.
    return ViewDataBinding.<DialogVideoDetailsBinding>inflateInternal(inflater, R.layout.dialog_video_details, null, false, component);
  }

  public static DialogVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast expects the library to return this binding type
    // for the layout id.
    return (DialogVideoDetailsBinding)bind(component, view, R.layout.dialog_video_details);
  }
}
