/*
 * Holds direct, typed references to the views of the more-settings screen layout so callers need
 * no repeated id lookups. The two inflate methods build the view tree from
 * R.layout.activity_more_settings and hand its root to bind. bind looks up each required child by
 * id in a fixed order and throws on the first one it cannot find. The root RelativeLayout is
 * stored twice, as rootView for getRoot and as the public main field, and the toolbar child is
 * wrapped in its own HeaderLayoutBinding.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrirex.videotools.R;

/**
 * Every field is final and set once by the private constructor, so a binding always reflects the
 * single view tree it was built from.
 */
public final class ActivityMoreSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout PrivacyLink;

  @NonNull
  public final ImageView PrivacyPolicy;

  @NonNull
  public final RelativeLayout Settings;

  @NonNull
  public final RelativeLayout ShareFrd;

  @NonNull
  public final ImageView Shared;

  @NonNull
  public final RelativeLayout Termofservice;

  @NonNull
  public final RelativeLayout llProversion;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LottieAnimationView prolottie;

  @NonNull
  public final RelativeLayout rateUs;

  @NonNull
  public final ImageView rateys;

  @NonNull
  public final ImageView service;

  @NonNull
  public final CardView swapCamera;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * A nested binding over the included header view; its own children are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final HeaderLayoutBinding toolBar;

  @NonNull
  public final ImageView video;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls this only after every
   * lookup has succeeded.
   */
  private ActivityMoreSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PrivacyLink, @NonNull ImageView PrivacyPolicy,
      @NonNull RelativeLayout Settings, @NonNull RelativeLayout ShareFrd,
      @NonNull ImageView Shared, @NonNull RelativeLayout Termofservice,
      @NonNull RelativeLayout llProversion, @NonNull RelativeLayout main,
      @NonNull LottieAnimationView prolottie, @NonNull RelativeLayout rateUs,
      @NonNull ImageView rateys, @NonNull ImageView service, @NonNull CardView swapCamera,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull HeaderLayoutBinding toolBar,
      @NonNull ImageView video) {
    this.rootView = rootView;
    this.PrivacyLink = PrivacyLink;
    this.PrivacyPolicy = PrivacyPolicy;
    this.Settings = Settings;
    this.ShareFrd = ShareFrd;
    this.Shared = Shared;
    this.Termofservice = Termofservice;
    this.llProversion = llProversion;
    this.main = main;
    this.prolottie = prolottie;
    this.rateUs = rateUs;
    this.rateys = rateys;
    this.service = service;
    this.swapCamera = swapCamera;
    this.text1 = text1;
    this.text2 = text2;
    this.toolBar = toolBar;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the layout's root is inflated without a parent to
   * resolve its layout parameters, and the caller places getRoot itself.
   */
  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and when attachToParent is true the root is added by hand;
    // attachToParent true therefore requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_more_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so the error names exactly the view that failed.
   * For example, a layout lacking rate_us gets through ll_proversion and prolottie, then reports
   * rate_us by its resource name.
   */
  @NonNull
  public static ActivityMoreSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of this block to the error below.
    int id;
    missingId: {
      id = R.id.PrivacyLink;
      RelativeLayout PrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyLink == null) {
        break missingId;
      }

      id = R.id.PrivacyPolicy;
      ImageView PrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.Settings;
      RelativeLayout Settings = ViewBindings.findChildViewById(rootView, id);
      if (Settings == null) {
        break missingId;
      }

      id = R.id.ShareFrd;
      RelativeLayout ShareFrd = ViewBindings.findChildViewById(rootView, id);
      if (ShareFrd == null) {
        break missingId;
      }

      id = R.id.Shared;
      ImageView Shared = ViewBindings.findChildViewById(rootView, id);
      if (Shared == null) {
        break missingId;
      }

      id = R.id.Termofservice;
      RelativeLayout Termofservice = ViewBindings.findChildViewById(rootView, id);
      if (Termofservice == null) {
        break missingId;
      }

      id = R.id.ll_proversion;
      RelativeLayout llProversion = ViewBindings.findChildViewById(rootView, id);
      if (llProversion == null) {
        break missingId;
      }

      // The root needs no lookup; a root that is not a RelativeLayout raises ClassCastException
      // here instead of the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.prolottie;
      LottieAnimationView prolottie = ViewBindings.findChildViewById(rootView, id);
      if (prolottie == null) {
        break missingId;
      }

      id = R.id.rate_us;
      RelativeLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.rateys;
      ImageView rateys = ViewBindings.findChildViewById(rootView, id);
      if (rateys == null) {
        break missingId;
      }

      id = R.id.service;
      ImageView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.swapCamera;
      CardView swapCamera = ViewBindings.findChildViewById(rootView, id);
      if (swapCamera == null) {
        break missingId;
      }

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

      id = R.id.toolBar;
      // Looked up as a plain View and passed to HeaderLayoutBinding.bind, so any child missing
      // inside the header is reported by that call, not by this method.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_toolBar = HeaderLayoutBinding.bind(toolBar);

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ActivityMoreSettingsBinding((RelativeLayout) rootView, PrivacyLink, PrivacyPolicy,
          Settings, ShareFrd, Shared, Termofservice, llProversion, main, prolottie, rateUs, rateys,
          service, swapCamera, text1, text2, binding_toolBar, video);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
