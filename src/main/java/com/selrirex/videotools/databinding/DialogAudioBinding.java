/*
 * Typed handle for the dialog_audio layout, exposing its five text views. Instances come from
 * inflate or bind, and the plain overloads add DataBindingUtil's default component before
 * forwarding to the deprecated ones. Those give ViewDataBinding the fixed layout id, so the
 * matching concrete binding locates the views and passes them to the constructor.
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
 * Binding for dialog_audio; each field is the view with the matching id.
 */
public abstract class DialogAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView convertAudio;

  @NonNull
  public final TextView deleteOption;

  @NonNull
  public final TextView detailsOption;

  @NonNull
  public final TextView renameOption;

  @NonNull
  public final TextView shareOption;

  /**
   * Parameters arrive in alphabetical field order, not id-table order; the concrete binding reads
   * its found views in that order and passes zero as the local field count.
   */
  protected DialogAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView convertAudio, TextView deleteOption, TextView detailsOption, TextView renameOption, TextView shareOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.convertAudio = convertAudio;
    this.deleteOption = deleteOption;
    this.detailsOption = detailsOption;
    this.renameOption = renameOption;
    this.shareOption = shareOption;
  }

  @NonNull
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes root the parent of the new view; false keeps it detached, with root
    // supplying only layout parameters.
    return ViewDataBinding.<DialogAudioBinding>inflateInternal(inflater, R.layout.dialog_audio, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAudioBinding>inflateInternal(inflater, R.layout.dialog_audio, null, false, component);
  }

  public static DialogAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a dialog_audio layout, since the generic bind result is cast to this
    // type.
    return (DialogAudioBinding)bind(component, view, R.layout.dialog_audio);
  }
}
