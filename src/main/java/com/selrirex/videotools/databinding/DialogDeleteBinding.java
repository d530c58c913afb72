/*
 * Exposes the two text views of the dialog_delete layout, linCancel and linOk, as final fields
 * that the constructor fills once. The static inflate overloads build a new view tree from
 * R.layout.dialog_delete. The bind overloads wrap a view that was already inflated from that
 * layout. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to its counterpart, so every path ends in the base class helpers inflateInternal or bind.
 * DialogDeleteBindingImpl finds the two views and hands them to this constructor.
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
 * Binding for dialog_delete; each field is the view with the matching id.
 */
public abstract class DialogDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView linCancel;

  @NonNull
  public final TextView linOk;

  protected DialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView linCancel, TextView linOk) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // DialogDeleteBindingImpl passes 0 because this layout has no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.linCancel = linCancel;
    this.linOk = linOk;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<DialogDeleteBinding>inflateInternal(inflater, R.layout.dialog_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the returned root is attached to nothing and gets no parent
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<DialogDeleteBinding>inflateInternal(inflater, R.layout.dialog_delete, null, false, component);
  }

  public static DialogDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeleteBinding)bind(component, view, R.layout.dialog_delete);
  }
}
