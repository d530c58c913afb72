/*
 * Declares the data-binding form of the pro-version screen binding: an abstract base that exposes
 * each view with an id as a final field and leaves construction to a concrete subclass. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_pro_version. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrirex.videotools.R;

/**
 * Abstract, so instances come from the data-binding framework's mapping of the layout id to a
 * concrete class rather than from new.
 */
public abstract class ActivityProVersionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final ImageView allow;

  @NonNull
  public final ImageView allow2;

  @NonNull
  public final RelativeLayout cardBuyPlan;

  @NonNull
  public final RelativeLayout cardPrice;

  @NonNull
  public final ImageView imagepurs;

  @NonNull
  public final ImageView imagepurs2;

  @NonNull
  public final ImageView imagepurs3;

  @NonNull
  public final LottieAnimationView imagevire;

  @NonNull
  public final TextView textAddFree;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textview1;

  /**
   * Nested binding for the included header rather than the raw header view.
   */
  @NonNull
  public final HeaderLayoutBinding toolBar;

  /**
   * Protected constructor for subclasses; _localFieldCount tells the base class how many
   * observable fields it tracks, and ActivityProVersionBindingImpl passes 0.
   */
  protected ActivityProVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout abc, ImageView allow, ImageView allow2, RelativeLayout cardBuyPlan,
      RelativeLayout cardPrice, ImageView imagepurs, ImageView imagepurs2, ImageView imagepurs3,
      LottieAnimationView imagevire, TextView textAddFree, TextView textButton, TextView textDesc,
      TextView textPrice, TextView textview1, HeaderLayoutBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.allow = allow;
    this.allow2 = allow2;
    this.cardBuyPlan = cardBuyPlan;
    this.cardPrice = cardPrice;
    this.imagepurs = imagepurs;
    this.imagepurs2 = imagepurs2;
    this.imagepurs3 = imagepurs3;
    this.imagevire = imagevire;
    this.textAddFree = textAddFree;
    this.textButton = textButton;
    this.textDesc = textDesc;
    this.textPrice = textPrice;
    this.textview1 = textview1;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload letting callers supply a binding component explicitly; root and
   * attachToRoot are passed straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProVersionBinding>inflateInternal(inflater, R.layout.activity_pro_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; only the component is defaulted.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProVersionBinding>inflateInternal(inflater, R.layout.activity_pro_version, null, false, component);
  }

  public static ActivityProVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static bind with this layout id and casts the result to this type.
    return (ActivityProVersionBinding)bind(component, view, R.layout.activity_pro_version);
  }
}
