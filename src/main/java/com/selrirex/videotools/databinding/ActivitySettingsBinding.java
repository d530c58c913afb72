/*
 * Holds typed references to the views of the activity_settings layout and builds them from an
 * inflated view tree. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an existing root to bind directly. bind looks up each required
 * child by id in a fixed order, wraps the SettingsTool child in a nested HeaderLayoutBinding, and
 * passes all results to the private constructor. The first id that cannot be found stops the
 * lookup and is reported in a NullPointerException. Instances hold only final fields, so each one
 * reflects the tree it was bound to.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirex.videotools.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Layoutsize;

  @NonNull
  public final TextView QualityTxt;

  /**
   * A nested binding for the header, built from the SettingsTool view rather than being the view
   * itself.
   */
  @NonNull
  public final HeaderLayoutBinding SettingsTool;

  @NonNull
  public final TextView SizeTxt;

  @NonNull
  public final RelativeLayout VideoQuality;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final TextView cameraFront;

  @NonNull
  public final RelativeLayout cameraSetting;

  @NonNull
  public final ImageView duration;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView lockapp;

  /**
   * Not looked up by id: bind casts the root view itself to fill this field.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView quality;

  @NonNull
  public final RelativeLayout recordingDuration;

  @NonNull
  public final TextView recordingtime;

  @NonNull
  public final RelativeLayout screenlock;

  @NonNull
  public final ImageView size;

  @NonNull
  public final ImageView storag;

  @NonNull
  public final SwitchCompat switchAppLock;

  @NonNull
  public final ImageView video;

  @NonNull
  public final TextView videopath;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Layoutsize, @NonNull TextView QualityTxt,
      @NonNull HeaderLayoutBinding SettingsTool, @NonNull TextView SizeTxt,
      @NonNull RelativeLayout VideoQuality, @NonNull ImageView back,
      @NonNull FrameLayout bannerView, @NonNull TextView cameraFront,
      @NonNull RelativeLayout cameraSetting, @NonNull ImageView duration,
      @NonNull FrameLayout frmMainBannerView, @NonNull FrameLayout frmShimmer,
      @NonNull ImageView lock, @NonNull TextView lockapp, @NonNull RelativeLayout main,
      @NonNull ImageView quality, @NonNull RelativeLayout recordingDuration,
      @NonNull TextView recordingtime, @NonNull RelativeLayout screenlock, @NonNull ImageView size,
      @NonNull ImageView storag, @NonNull SwitchCompat switchAppLock, @NonNull ImageView video,
      @NonNull TextView videopath) {
    this.rootView = rootView;
    this.Layoutsize = Layoutsize;
    this.QualityTxt = QualityTxt;
    this.SettingsTool = SettingsTool;
    this.SizeTxt = SizeTxt;
    this.VideoQuality = VideoQuality;
    this.back = back;
    this.bannerView = bannerView;
    this.cameraFront = cameraFront;
    this.cameraSetting = cameraSetting;
    this.duration = duration;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.lock = lock;
    this.lockapp = lockapp;
    this.main = main;
    this.quality = quality;
    this.recordingDuration = recordingDuration;
    this.recordingtime = recordingtime;
    this.screenlock = screenlock;
    this.size = size;
    this.storag = storag;
    this.switchAppLock = switchAppLock;
    this.video = video;
    this.videopath = videopath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for the root's
    // layout params without adding the root; adding happens below only when asked. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout missing any required id fails here rather than
    // later.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each lookup sets id before searching, so on a break id holds exactly the view that was
    // missing. For example, if Layoutsize is found but Quality_txt is not, the block exits with id
    // = R.id.Quality_txt and the message below names that resource.
    missingId: {
      id = R.id.Layoutsize;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. The
      // result is cast to the assigned type, so a view of another class under this id fails with a
      // ClassCastException.
      RelativeLayout Layoutsize = ViewBindings.findChildViewById(rootView, id);
      if (Layoutsize == null) {
        break missingId;
      }

      id = R.id.Quality_txt;
      TextView QualityTxt = ViewBindings.findChildViewById(rootView, id);
      if (QualityTxt == null) {
        break missingId;
      }

      id = R.id.SettingsTool;
      View SettingsTool = ViewBindings.findChildViewById(rootView, id);
      if (SettingsTool == null) {
        break missingId;
      }
      // Only the presence of the SettingsTool view is checked here; its contents are bound by
      // HeaderLayoutBinding.bind.
      HeaderLayoutBinding binding_SettingsTool = HeaderLayoutBinding.bind(SettingsTool);

      id = R.id.Size_txt;
      TextView SizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (SizeTxt == null) {
        break missingId;
      }

      id = R.id.Video_quality;
      RelativeLayout VideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (VideoQuality == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.camera_front;
      TextView cameraFront = ViewBindings.findChildViewById(rootView, id);
      if (cameraFront == null) {
        break missingId;
      }

      id = R.id.camera_setting;
      RelativeLayout cameraSetting = ViewBindings.findChildViewById(rootView, id);
      if (cameraSetting == null) {
        break missingId;
      }

      id = R.id.duration;
      ImageView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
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

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lockapp;
      TextView lockapp = ViewBindings.findChildViewById(rootView, id);
      if (lockapp == null) {
        break missingId;
      }

      // No lookup and no change to id: a root that is not a RelativeLayout fails with a
      // ClassCastException, not the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.quality;
      ImageView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.recordingDuration;
      RelativeLayout recordingDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordingDuration == null) {
        break missingId;
      }

      id = R.id.recordingtime;
      TextView recordingtime = ViewBindings.findChildViewById(rootView, id);
      if (recordingtime == null) {
        break missingId;
      }

      id = R.id.screenlock;
      RelativeLayout screenlock = ViewBindings.findChildViewById(rootView, id);
      if (screenlock == null) {
        break missingId;
      }

      id = R.id.size;
      ImageView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.storag;
      ImageView storag = ViewBindings.findChildViewById(rootView, id);
      if (storag == null) {
        break missingId;
      }

      id = R.id.switchAppLock;
      SwitchCompat switchAppLock = ViewBindings.findChildViewById(rootView, id);
      if (switchAppLock == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videopath;
      TextView videopath = ViewBindings.findChildViewById(rootView, id);
      if (videopath == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and main are the same view.
      return new ActivitySettingsBinding((RelativeLayout) rootView, Layoutsize, QualityTxt,
          binding_SettingsTool, SizeTxt, VideoQuality, back, bannerView, cameraFront, cameraSetting,
          duration, frmMainBannerView, frmShimmer, lock, lockapp, main, quality, recordingDuration,
          recordingtime, screenlock, size, storag, switchAppLock, video, videopath);
    }
    // Turns the numeric id left by the break into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced, so callers that handle
    // missing views must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
