/*
 * Gives typed references to the views of the dialog_rename_video layout: two text views, one more
 * text view and an edit field. Every static entry point ends in ViewDataBinding.inflateInternal or
 * the library's bind, always with R.layout.dialog_rename_video. The one-argument and
 * three-argument inflate overloads forward DataBindingUtil's default component to the deprecated
 * overloads that take a component explicitly. The constructor is protected, so the views are
 * resolved by a subclass and handed in here.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

/**
 * Binding for dialog_rename_video; each field is the view with the matching id.
 */
public abstract class DialogRenameVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioRename;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRename;

  @NonNull
  public final EditText editVideoName;

  /**
   * Every field is final and set only here, so a binding keeps pointing at the same four views for
   * its whole life.
   */
  protected DialogRenameVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioRename, TextView btnCancel, TextView btnRename, EditText editVideoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioRename = audioRename;
    this.btnCancel = btnCancel;
    this.btnRename = btnRename;
    this.editVideoName = editVideoName;
  }

  @NonNull
  public static DialogRenameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one, so no
    // custom binding adapters are involved by default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogRenameVideoBinding>inflateInternal(inflater, R.layout.dialog_rename_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRenameVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, with no layout
    // parameters from any parent.
    return ViewDataBinding.<DialogRenameVideoBinding>inflateInternal(inflater, R.layout.dialog_rename_video, null, false, component);
  }

  public static DialogRenameVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenameVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was inflated elsewhere; the cast expects the object returned for this
    // layout id to be this binding type.
    return (DialogRenameVideoBinding)bind(component, view, R.layout.dialog_rename_video);
  }
}
