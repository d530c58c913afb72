/*
 * Typed handle for the custom_spinner_items layout, holding its one text view. The plain inflate
 * and bind overloads supply DataBindingUtil's default component and forward to the deprecated
 * ones. Those give ViewDataBinding the fixed layout id, so the matching concrete binding is built
 * and its constructor fills txt.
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
 * Binding for custom_spinner_items; each field is the view with the matching id.
 */
public abstract class CustomSpinnerItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView txt;

  /**
   * Only the concrete binding calls this, after finding the view, and it passes zero as the local
   * field count.
   */
  protected CustomSpinnerItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txt = txt;
  }

  @NonNull
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root under root; false leaves it detached, with root used
    // only for layout parameters.
    return ViewDataBinding.<CustomSpinnerItemsBinding>inflateInternal(inflater, R.layout.custom_spinner_items, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is neither attached nor given container layout parameters.
    return ViewDataBinding.<CustomSpinnerItemsBinding>inflateInternal(inflater, R.layout.custom_spinner_items, null, false, component);
  }

  public static CustomSpinnerItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSpinnerItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_spinner_items layout for the cast of the generic
    // result to hold.
    return (CustomSpinnerItemsBinding)bind(component, view, R.layout.custom_spinner_items);
  }
}
