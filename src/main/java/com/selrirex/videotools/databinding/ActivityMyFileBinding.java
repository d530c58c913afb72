/*
 * Holds typed references to the views of the my-file screen layout, whose root is a LinearLayout.
 * inflate builds the tree from R.layout.activity_my_file and passes the root to bind. bind finds
 * each required child by id in order, wraps the BackToolBar header in a HeaderLayoutBinding, and
 * throws naming the first id it cannot find.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirex.videotools.R;

public final class ActivityMyFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Audio;

  /**
   * Nested binding for the included header; its children are reached through this object.
   */
  @NonNull
  public final HeaderLayoutBinding BackToolBar;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RelativeLayout cardAudio;

  @NonNull
  public final RelativeLayout cardVideo;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final TextView video;

  /**
   * Private; only bind constructs instances, once every lookup has returned a view.
   */
  private ActivityMyFileBinding(@NonNull LinearLayout rootView, @NonNull TextView Audio,
      @NonNull HeaderLayoutBinding BackToolBar, @NonNull FrameLayout bannerView,
      @NonNull RelativeLayout cardAudio, @NonNull RelativeLayout cardVideo,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout frmMainBannerView,
      @NonNull FrameLayout frmShimmer, @NonNull TextView video) {
    this.rootView = rootView;
    this.Audio = Audio;
    this.BackToolBar = BackToolBar;
    this.bannerView = bannerView;
    this.cardAudio = cardAudio;
    this.cardVideo = cardVideo;
    this.fragmentContainer = fragmentContainer;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place getRoot into a
   * window or container.
   */
  @NonNull
  public static ActivityMyFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only at the constructor call, so a root of another type fails
   * only after every child lookup has succeeded.
   */
  @NonNull
  public static ActivityMyFileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of this block to the error below.
    int id;
    // id keeps the value of the lookup that failed. For example, an absent fragment_container is
    // reported by name after Audio, BackToolBar, bannerView, cardAudio and cardVideo were all
    // found.
    missingId: {
      id = R.id.Audio;
      TextView Audio = ViewBindings.findChildViewById(rootView, id);
      if (Audio == null) {
        break missingId;
      }

      id = R.id.BackToolBar;
      View BackToolBar = ViewBindings.findChildViewById(rootView, id);
      if (BackToolBar == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so a fault inside the header surfaces
      // even if later views are also missing.
      HeaderLayoutBinding binding_BackToolBar = HeaderLayoutBinding.bind(BackToolBar);

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cardAudio;
      RelativeLayout cardAudio = ViewBindings.findChildViewById(rootView, id);
      if (cardAudio == null) {
        break missingId;
      }

      id = R.id.cardVideo;
      RelativeLayout cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.frmMainBannerView;
      FrameLayout frmMainBannerView = ViewBindings.findChildViewById(rootView, id);
      if (frmMainBannerView == null) {
        break missingId;
      }

      id = R.id.frmShimmer;
      FrameLayout frmShimmer = ViewBindings.findChildViewById(rootView, id);
      if (frmShimmer == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ActivityMyFileBinding((LinearLayout) rootView, Audio, binding_BackToolBar,
          bannerView, cardAudio, cardVideo, fragmentContainer, frmMainBannerView, frmShimmer, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
