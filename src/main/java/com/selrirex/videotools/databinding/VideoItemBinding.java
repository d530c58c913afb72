/*
 * Holds typed references to the views of the video_item card layout. inflate builds the tree and
 * passes the root to bind. bind looks up eleven children by ID in a fixed order and stops at the
 * first one that is absent. A missing view raises a NullPointerException carrying the resource
 * name of that ID. Otherwise the CardView root and all eleven children go into one binding whose
 * fields are final.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirex.videotools.R;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout abc;

  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView videoDate;

  @NonNull
  public final TextView videoLength;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView videoResolutions;

  @NonNull
  public final TextView videoSize;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final FrameLayout videocard;

  private VideoItemBinding(@NonNull CardView rootView, @NonNull RelativeLayout abc,
      @NonNull ImageView icMenu, @NonNull ImageView imgAlert, @NonNull LinearLayout line1,
      @NonNull TextView videoDate, @NonNull TextView videoLength, @NonNull TextView videoName,
      @NonNull TextView videoResolutions, @NonNull TextView videoSize,
      @NonNull ImageView videoThumbnail, @NonNull FrameLayout videocard) {
    this.rootView = rootView;
    this.abc = abc;
    this.icMenu = icMenu;
    this.imgAlert = imgAlert;
    this.line1 = line1;
    this.videoDate = videoDate;
    this.videoLength = videoLength;
    this.videoName = videoName;
    this.videoResolutions = videoResolutions;
    this.videoSize = videoSize;
    this.videoThumbnail = videoThumbnail;
    this.videocard = videocard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means bind receives the card root, not the
    // parent.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing ID survives the break. Each lookup assigns
    // it just before searching.
    int id;
    missingId: {
      id = R.id.abc;
      // findChildViewById searches beneath rootView, not rootView itself.
      RelativeLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.ic_menu;
      ImageView icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.video_date;
      TextView videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      id = R.id.video_length;
      TextView videoLength = ViewBindings.findChildViewById(rootView, id);
      if (videoLength == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.video_resolutions;
      TextView videoResolutions = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutions == null) {
        break missingId;
      }

      id = R.id.video_size;
      TextView videoSize = ViewBindings.findChildViewById(rootView, id);
      if (videoSize == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.videocard;
      FrameLayout videocard = ViewBindings.findChildViewById(rootView, id);
      if (videocard == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a CardView then
      // fails with ClassCastException rather than the missing-ID error.
      return new VideoItemBinding((CardView) rootView, abc, icMenu, imgAlert, line1, videoDate,
          videoLength, videoName, videoResolutions, videoSize, videoThumbnail, videocard);
    }
    // For example, if video_size is absent, id still holds R.id.video_size. The exception message
    // then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
