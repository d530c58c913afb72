/*
 * Binds the activity_splash layout: a RelativeLayout root and two required text views found by id.
 * Both inflate overloads end in bind, which throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirex.videotools.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.main = main;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the view only when attachToParent
    // is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast does not touch id; a root of another class fails with a ClassCastException
      // before any lookup.
      RelativeLayout main = (RelativeLayout) rootView;

      // text1 is checked before text2, so if both are missing the message names text1.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // main and rootView end up as the same view.
      return new ActivitySplashBinding((RelativeLayout) rootView, main, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
