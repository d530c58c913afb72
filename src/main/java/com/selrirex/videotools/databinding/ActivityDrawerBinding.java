/*
 * Abstract data binding for the activity_drawer layout. It holds a FullDrawerLayout, a frame, a
 * RelativeLayout named sdffs and two nested bindings for the included main and more-settings
 * layouts. Static factories inflate the layout or wrap an existing view by calling
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_drawer, and they
 * use the default component when none is given.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.FullDrawerLayout;
import com.selrirex.videotools.R;

public abstract class ActivityDrawerBinding extends ViewDataBinding {
  @NonNull
  public final FullDrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frame;

  /**
   * A whole binding for an included layout, so that layout's own views are reached through this
   * binding's fields and not through this class.
   */
  @NonNull
  public final ActivityMainBinding includedMainView;

  @NonNull
  public final ActivityMoreSettingsBinding includedMoreView;

  @NonNull
  public final RelativeLayout sdffs;

  /**
   * The concrete subclass sets each field once here, and _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected ActivityDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FullDrawerLayout drawerLayout, FrameLayout frame, ActivityMainBinding includedMainView,
      ActivityMoreSettingsBinding includedMoreView, RelativeLayout sdffs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.frame = frame;
    this.includedMainView = includedMainView;
    this.includedMoreView = includedMoreView;
    this.sdffs = sdffs;
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it provides layout parameters for the inflated root, and it receives
    // that root if attachToRoot is true.
    return ViewDataBinding.<ActivityDrawerBinding>inflateInternal(inflater, R.layout.activity_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the root's XML layout parameters are not applied until the view is added
    // to a container.
    return ViewDataBinding.<ActivityDrawerBinding>inflateInternal(inflater, R.layout.activity_drawer, null, false, component);
  }

  public static ActivityDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree for this layout id instead of inflating one, and the cast
    // narrows the base result.
    return (ActivityDrawerBinding)bind(component, view, R.layout.activity_drawer);
  }
}
