/*
 * Typed handle for the dialog_compress_video layout, exposing three text views. Callers go through
 * inflate or bind, and the plain overloads add DataBindingUtil's default component before
 * forwarding to the deprecated ones. Those pass the fixed layout id to ViewDataBinding, so the
 * concrete binding fills all three fields.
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
 * Binding for dialog_compress_video; each field is the view with the matching id.
 */
public abstract class DialogCompressVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtFullHd;

  @NonNull
  public final TextView txtHD;

  @NonNull
  public final TextView txtSD;

  /**
   * Called by the concrete binding with the views in slots 1, 2 and 3 and a local field count of
   * zero.
   */
  protected DialogCompressVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtFullHd, TextView txtHD, TextView txtSD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFullHd = txtFullHd;
    this.txtHD = txtHD;
    this.txtSD = txtSD;
  }

  @NonNull
  public static DialogCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // true adds the inflated view under root; false keeps it detached, using root only for layout
    // parameters.
    return ViewDataBinding.<DialogCompressVideoBinding>inflateInternal(inflater, R.layout.dialog_compress_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCompressVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<DialogCompressVideoBinding>inflateInternal(inflater, R.layout.dialog_compress_video, null, false, component);
  }

  public static DialogCompressVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompressVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of a dialog_compress_video layout yields this type from the generic bind.
    return (DialogCompressVideoBinding)bind(component, view, R.layout.dialog_compress_video);
  }
}
