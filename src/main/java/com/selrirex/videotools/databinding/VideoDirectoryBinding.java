/*
 * Declares the data-binding contract for the video_directory row: four view fields plus a bindable
 * DirectoryOfVideos row model. The concrete subclass supplies setRowModel and the view updates.
 * Each inflate and bind overload without a component forwards to its deprecated counterpart with
 * DataBindingUtil's default component. Those counterparts delegate to ViewDataBinding for
 * R.layout.video_directory.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.DirectoryOfVideos;
import com.selrirex.videotools.R;

public abstract class VideoDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgs;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final RelativeLayout musicImg;

  /**
   * Written by the subclass's setRowModel. getRowModel returns whatever was last set, and null
   * before any set.
   */
  @Bindable
  protected DirectoryOfVideos mRowModel;

  protected VideoDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView imgs, LinearLayout llDetails, RelativeLayout musicImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgs = imgs;
    this.llDetails = llDetails;
    this.musicImg = musicImg;
  }

  /**
   * The implementation stores the model and requests a rebind, so the views change on the next
   * binding pass, not during this call.
   */
  public abstract void setRowModel(@Nullable DirectoryOfVideos rowModel);

  @Nullable
  public DirectoryOfVideos getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static VideoDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<VideoDirectoryBinding>inflateInternal(inflater, R.layout.video_directory, root, attachToRoot, component);
  }

  @NonNull
  public static VideoDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoDirectoryBinding>inflateInternal(inflater, R.layout.video_directory, null, false, component);
  }

  @NonNull
  public static VideoDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from video_directory, the layout ID passed here.
    return (VideoDirectoryBinding)bind(component, view, R.layout.video_directory);
  }
}
