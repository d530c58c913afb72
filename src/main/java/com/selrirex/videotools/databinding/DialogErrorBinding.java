/*
 * Gives typed access to the cardDelete CardView of the dialog_error layout through a final field
 * set in the constructor. The inflate overloads create a new tree from R.layout.dialog_error, and
 * the bind overloads wrap a view already built from it. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The two inflate paths
 * differ only in whether a parent ViewGroup and an attach flag reach inflateInternal.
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
 * Binding for dialog_error; each field is the view with the matching id.
 */
public abstract class DialogErrorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDelete;

  protected DialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardDelete) {
    // DialogErrorBindingImpl passes 0 here, so the base class tracks no observable fields for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDelete = cardDelete;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, so root must not be null in
    // that case.
    return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, null, false, component);
  }

  public static DialogErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class decide which binding type to build for view before the
    // cast.
    return (DialogErrorBinding)bind(component, view, R.layout.dialog_error);
  }
}
