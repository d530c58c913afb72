/*
 * Typed handle for the activity_videomp3convert layout, whose five view fields are set once by a
 * subclass constructor. Callers get an instance from the static inflate or bind factories. The
 * plain overloads supply DataBindingUtil's default component and forward to the deprecated ones.
 * Those hand the fixed layout id to ViewDataBinding, so the matching concrete binding finds the
 * views.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrirex.videotools.R;

/**
 * Binding for activity_videomp3convert; each field is the view with the matching id.
 */
public abstract class ActivityVideomp3convertBinding extends ViewDataBinding {
  @NonNull
  public final TextView convertTrim;

  @NonNull
  public final LottieAnimationView converterlottie;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * An included header layout, held as its own binding, so its views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final HeaderLayoutBinding toolBar;

  @NonNull
  public final TextView txtx;

  /**
   * Called by the concrete binding after it has found the views; that subclass passes zero as the
   * local field count.
   */
  protected ActivityVideomp3convertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView convertTrim, LottieAnimationView converterlottie, ProgressBar progressBar, HeaderLayoutBinding toolBar, TextView txtx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.convertTrim = convertTrim;
    this.converterlottie = converterlottie;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
    this.txtx = txtx;
  }

  @NonNull
  public static ActivityVideomp3convertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideomp3convertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false it stays detached and root
    // only supplies its layout parameters.
    return ViewDataBinding.<ActivityVideomp3convertBinding>inflateInternal(inflater, R.layout.activity_videomp3convert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideomp3convertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideomp3convertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<ActivityVideomp3convertBinding>inflateInternal(inflater, R.layout.activity_videomp3convert, null, false, component);
  }

  public static ActivityVideomp3convertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideomp3convertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_videomp3convert layout, since the generic
    // bind result is cast to this type.
    return (ActivityVideomp3convertBinding)bind(component, view, R.layout.activity_videomp3convert);
  }
}
