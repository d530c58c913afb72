/*
 * Typed handle for the delete_dialog layout, exposing its two card views. Callers obtain it via
 * inflate or bind, and the plain overloads add DataBindingUtil's default component before
 * forwarding to the deprecated ones. Those pass the fixed layout id to ViewDataBinding, so the
 * matching concrete binding fills both fields.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

/**
 * Binding for delete_dialog; each field is the view with the matching id.
 */
public abstract class DeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCancel;

  @NonNull
  public final CardView cardDelete;

  /**
   * Reached only from the concrete binding, which passes zero as the local field count along with
   * the two cards it found.
   */
  protected DeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCancel, CardView cardDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCancel = cardCancel;
    this.cardDelete = cardDelete;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only contributes layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<DeleteDialogBinding>inflateInternal(inflater, R.layout.delete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeleteDialogBinding>inflateInternal(inflater, R.layout.delete_dialog, null, false, component);
  }

  public static DeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a delete_dialog layout; the generic bind result is cast to this
    // type.
    return (DeleteDialogBinding)bind(component, view, R.layout.delete_dialog);
  }
}
