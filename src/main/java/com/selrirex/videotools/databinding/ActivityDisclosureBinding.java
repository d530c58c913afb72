/*
 * Holds typed references to the views of the activity_disclosure layout, namely the agreement,
 * privacy and terms rows with their text views and the continue row. Static factories inflate that
 * layout or wrap a view that is already inflated. All of them reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_disclosure, using
 * the default component when none is passed. The fields are final and are assigned once by the
 * protected constructor, which ActivityDisclosureBindingImpl calls with views taken from its
 * mapped slot array.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

public abstract class ActivityDisclosureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agreeAndContinue;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout termsOfService;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final TextView tvMerge;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvTerms;

  @NonNull
  public final LinearLayout userAgreement;

  /**
   * _localFieldCount is the number of observed fields for the base class to track, and the
   * subclass passes 0.
   */
  protected ActivityDisclosureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout agreeAndContinue, LinearLayout privacyPolicy, LinearLayout termsOfService,
      AppCompatTextView tvAgreement, TextView tvMerge, AppCompatTextView tvPrivacyPolicy,
      AppCompatTextView tvTerms, LinearLayout userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeAndContinue = agreeAndContinue;
    this.privacyPolicy = privacyPolicy;
    this.termsOfService = termsOfService;
    this.tvAgreement = tvAgreement;
    this.tvMerge = tvMerge;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTerms = tvTerms;
    this.userAgreement = userAgreement;
  }

  @NonNull
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it provides layout parameters for the inflated root, and it receives
    // that root if attachToRoot is true.
    return ViewDataBinding.<ActivityDisclosureBinding>inflateInternal(inflater, R.layout.activity_disclosure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the root's XML layout parameters are not applied until the view is added
    // to a container.
    return ViewDataBinding.<ActivityDisclosureBinding>inflateInternal(inflater, R.layout.activity_disclosure, null, false, component);
  }

  public static ActivityDisclosureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisclosureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree for this layout id instead of inflating one, and the cast
    // narrows the base result.
    return (ActivityDisclosureBinding)bind(component, view, R.layout.activity_disclosure);
  }
}
