/*
 * Gives typed access to the five views of the item_video layout: two ImageViews and three
 * TextViews. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_video. The overloads that take no component fill in DataBindingUtil's default one.
 * bind wraps a view that is already inflated, and the protected constructor takes views a subclass
 * has already resolved.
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
 * Binding for item_video; each field is the view with the matching id.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final TextView videoLength;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView videoSize;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * Parameters come in alphabetical field order, so a subclass must match each view to its name;
   * the two ImageViews and three TextViews would each accept the wrong view without a compile
   * error.
   */
  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icMenu, TextView videoLength, TextView videoName, TextView videoSize, ImageView videoThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icMenu = icMenu;
    this.videoLength = videoLength;
    this.videoName = videoName;
    this.videoSize = videoSize;
    this.videoThumbnail = videoThumbnail;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root now; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that the caller attaches later.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast expects this binding type to be returned for item_video.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
