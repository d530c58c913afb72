/*
 * Typed handle for the dialog_cancel layout with its two text views, linCancel and linOk. The
 * plain inflate and bind overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones. Those give ViewDataBinding the fixed layout id, so the concrete binding finds
 * both views.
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
 * Binding for dialog_cancel; each field is the view with the matching id.
 */
public abstract class DialogCancelBinding extends ViewDataBinding {
  @NonNull
  public final TextView linCancel;

  @NonNull
  public final TextView linOk;

  /**
   * Only the concrete binding calls this, passing zero as the local field count and the two views
   * it found.
   */
  protected DialogCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView linCancel, TextView linOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linCancel = linCancel;
    this.linOk = linOk;
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the view stays detached and root only supplies layout parameters.
    return ViewDataBinding.<DialogCancelBinding>inflateInternal(inflater, R.layout.dialog_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCancelBinding>inflateInternal(inflater, R.layout.dialog_cancel, null, false, component);
  }

  public static DialogCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_cancel layout; the generic bind result is cast to this
    // type.
    return (DialogCancelBinding)bind(component, view, R.layout.dialog_cancel);
  }
}
