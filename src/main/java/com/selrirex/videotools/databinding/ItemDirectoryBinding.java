/*
 * Gives typed access to the four views of the item_directory layout: a plain View divider, an
 * ImageView and two TextViews. Callers either inflate the layout through one of the inflate
 * overloads, all ending in ViewDataBinding.inflateInternal, or bind a view that is already
 * inflated. The overloads without a component fill in DataBindingUtil's default component. The
 * protected constructor receives the views a subclass has resolved.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

/**
 * Binding for item_directory; each field is the view with the matching id.
 */
public abstract class ItemDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView musicImg;

  @NonNull
  public final TextView txtAlbumCount;

  @NonNull
  public final TextView txtAudioName;

  /**
   * Fields are final and set only here; divider is typed as View, so only plain View methods are
   * available on it.
   */
  protected ItemDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView musicImg, TextView txtAlbumCount, TextView txtAudioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.musicImg = musicImg;
    this.txtAlbumCount = txtAlbumCount;
    this.txtAudioName = txtAudioName;
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one, so no custom adapters are involved by
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemDirectoryBinding>inflateInternal(inflater, R.layout.item_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag return a detached root, the usual form for list item
    // views that a container attaches itself.
    return ViewDataBinding.<ItemDirectoryBinding>inflateInternal(inflater, R.layout.item_directory, null, false, component);
  }

  public static ItemDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast expects the library to return this binding type for
    // item_directory.
    return (ItemDirectoryBinding)bind(component, view, R.layout.item_directory);
  }
}
