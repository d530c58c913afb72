/*
 * Holds typed references to the views of the activity_convert_screen layout and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and uses the
 * library's default binding component when the caller passes none. The fields are final and are
 * set once by the protected constructor, which the subclass ActivityConvertScreenBindingImpl calls
 * after mapping the view tree.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrirex.videotools.R;

public abstract class ActivityConvertScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView convertTrim;

  @NonNull
  public final LottieAnimationView converterlottie;

  @NonNull
  public final RelativeLayout llLinery;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView lottieimg;

  @NonNull
  public final TextView pleasewait;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is a binding for the included header layout, not a plain view. The subclass builds it
   * with HeaderLayoutBinding.bind from the view in slot 1, or passes null when that slot holds no
   * view.
   */
  @NonNull
  public final HeaderLayoutBinding toolBar;

  @NonNull
  public final TextView txtx;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0.
   */
  protected ActivityConvertScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView convertTrim, LottieAnimationView converterlottie, RelativeLayout llLinery,
      LottieAnimationView lottie, ImageView lottieimg, TextView pleasewait, ProgressBar progressBar,
      HeaderLayoutBinding toolBar, TextView txtx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.convertTrim = convertTrim;
    this.converterlottie = converterlottie;
    this.llLinery = llLinery;
    this.lottie = lottie;
    this.lottieimg = lottieimg;
    this.pleasewait = pleasewait;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
    this.txtx = txtx;
  }

  @NonNull
  public static ActivityConvertScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConvertScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters for the inflated root view, and it
    // receives that view if attachToRoot is true.
    return ViewDataBinding.<ActivityConvertScreenBinding>inflateInternal(inflater, R.layout.activity_convert_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConvertScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConvertScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's XML layout parameters are not applied until the
    // view is added to a container.
    return ViewDataBinding.<ActivityConvertScreenBinding>inflateInternal(inflater, R.layout.activity_convert_screen, null, false, component);
  }

  public static ActivityConvertScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConvertScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works on an existing view tree for this layout id instead of inflating a new
    // one, and the cast narrows the ViewDataBinding it returns.
    return (ActivityConvertScreenBinding)bind(component, view, R.layout.activity_convert_screen);
  }
}
