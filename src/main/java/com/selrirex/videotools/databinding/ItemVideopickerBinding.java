/*
 * Base for the video-picker row, which shows one VideoInformation through the thumbnail image, a
 * duration text and a name text that only the subclass holds. mRowModel is the row's data;
 * setRowModel is left to the subclass, which stores the model and schedules a rebind, while
 * getRowModel only reads it back. The inflate overloads without a component fill in
 * DataBindingUtil's default one, and all of them end in ViewDataBinding.inflateInternal with this
 * layout id. bind wraps a view that is already inflated.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;
import com.selrirex.videotools.VideoInformation;

/**
 * Data binding base for item_videopicker; the Impl shows mRowModel's thumbnail, name and duration.
 */
public abstract class ItemVideopickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgs;

  @NonNull
  public final TextView txtDuration;

  @Bindable
  protected VideoInformation mRowModel;

  protected ItemVideopickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgs, TextView txtDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgs = imgs;
    this.txtDuration = txtDuration;
  }

  /**
   * Views change only when the rebind runs, not during this call, so reading the views right after
   * it can still show the old row.
   */
  public abstract void setRowModel(@Nullable VideoInformation rowModel);

  @Nullable
  public VideoInformation getRowModel() {
    // Returns null until a model has been set, and the same reference that was passed in.
    return mRowModel;
  }

  @NonNull
  public static ItemVideopickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideopickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root at once; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ItemVideopickerBinding>inflateInternal(inflater, R.layout.item_videopicker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideopickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideopickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached row root.
    return ViewDataBinding.<ItemVideopickerBinding>inflateInternal(inflater, R.layout.item_videopicker, null, false, component);
  }

  @NonNull
  public static ItemVideopickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideopickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing row view; the cast expects this binding type for item_videopicker.
    return (ItemVideopickerBinding)bind(component, view, R.layout.item_videopicker);
  }
}
