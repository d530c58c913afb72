/*
 * View binding for the ad_native_shimmer_medium layout: inflate loads the layout and passes its
 * root to bind, which wraps it, and getRoot returns that LinearLayout.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrirex.videotools.R;

/**
 * View binding for the native ad placeholder shown while an ad loads.
 */
public final class AdNativeShimmerMediumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdNativeShimmerMediumBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeShimmerMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeShimmerMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here and attaching happens just after, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_native_shimmer_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeShimmerMediumBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view is a LinearLayout.
    return new AdNativeShimmerMediumBinding((LinearLayout) rootView);
  }
}
