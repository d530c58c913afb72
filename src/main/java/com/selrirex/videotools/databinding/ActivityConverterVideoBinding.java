/*
 * Binds the activity_converter_video layout with plain view binding. It inflates or receives the
 * root RelativeLayout, looks up each required child by id and keeps them in final fields. Both
 * inflate overloads end in bind, which is where every lookup happens. The lookups run in a fixed
 * order inside a labeled block, and the first one that returns null jumps to a path that throws
 * with the missing id's resource name, so either a complete binding is returned or none at all.
 * The header is held as a nested HeaderLayoutBinding built from the included view.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirex.videotools.R;

public final class ActivityConverterVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ForTxt;

  @NonNull
  public final LinearLayout MediaSeekbar;

  @NonNull
  public final TextView avi;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView compressVideo;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView end;

  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final TextView flv;

  @NonNull
  public final LinearLayout formateLayout;

  @NonNull
  public final LinearLayout formateLayoutList;

  @NonNull
  public final TextView formateSelected;

  @NonNull
  public final LinearLayout formates;

  @NonNull
  public final LinearLayout formatess;

  @NonNull
  public final TextView gp3;

  /**
   * This is the root view itself, not a child, so bind fills it by casting rootView instead of
   * doing a lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView mkv;

  @NonNull
  public final TextView mov;

  @NonNull
  public final TextView mp4;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final FrameLayout playerPause;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView start;

  /**
   * A nested binding over the included header view, not the view itself, so the header's children
   * are reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding toolBar;

  @NonNull
  public final TextView webm;

  private ActivityConverterVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ForTxt, @NonNull LinearLayout MediaSeekbar, @NonNull TextView avi,
      @NonNull RelativeLayout bottomView, @NonNull TextView compressVideo,
      @NonNull ImageView downArrow, @NonNull TextView end, @NonNull PlayerView exoPlayer,
      @NonNull TextView flv, @NonNull LinearLayout formateLayout,
      @NonNull LinearLayout formateLayoutList, @NonNull TextView formateSelected,
      @NonNull LinearLayout formates, @NonNull LinearLayout formatess, @NonNull TextView gp3,
      @NonNull RelativeLayout main, @NonNull TextView mkv, @NonNull TextView mov,
      @NonNull TextView mp4, @NonNull ImageView playPause, @NonNull FrameLayout playerPause,
      @NonNull SeekBar seekbar, @NonNull TextView start, @NonNull HeaderLayoutBinding toolBar,
      @NonNull TextView webm) {
    this.rootView = rootView;
    this.ForTxt = ForTxt;
    this.MediaSeekbar = MediaSeekbar;
    this.avi = avi;
    this.bottomView = bottomView;
    this.compressVideo = compressVideo;
    this.downArrow = downArrow;
    this.end = end;
    this.exoPlayer = exoPlayer;
    this.flv = flv;
    this.formateLayout = formateLayout;
    this.formateLayoutList = formateLayoutList;
    this.formateSelected = formateSelected;
    this.formates = formates;
    this.formatess = formatess;
    this.gp3 = gp3;
    this.main = main;
    this.mkv = mkv;
    this.mov = mov;
    this.mp4 = mp4;
    this.playPause = playPause;
    this.playerPause = playerPause;
    this.seekbar = seekbar;
    this.start = start;
    this.toolBar = toolBar;
    this.webm = webm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConverterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root's XML layout parameters are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConverterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // and bind would search the wrong view, while passing parent still builds fitting layout
    // parameters. When attachToParent is true, the root is added afterwards, and that needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_converter_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConverterVideoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path can name the exact view that was
    // absent.
    int id;
    // Any break out of this block means a lookup failed, and only a complete set of views reaches
    // the return inside it.
    missingId: {
      id = R.id.For_txt;
      // findChildViewById searches below rootView and returns null when no view with that id is
      // found there.
      TextView ForTxt = ViewBindings.findChildViewById(rootView, id);
      if (ForTxt == null) {
        break missingId;
      }

      id = R.id.MediaSeekbar;
      LinearLayout MediaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (MediaSeekbar == null) {
        break missingId;
      }

      id = R.id.avi;
      TextView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.compressVideo;
      TextView compressVideo = ViewBindings.findChildViewById(rootView, id);
      if (compressVideo == null) {
        break missingId;
      }

      id = R.id.downArrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.exo_player;
      PlayerView exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.flv;
      TextView flv = ViewBindings.findChildViewById(rootView, id);
      if (flv == null) {
        break missingId;
      }

      id = R.id.formate_layout;
      LinearLayout formateLayout = ViewBindings.findChildViewById(rootView, id);
      if (formateLayout == null) {
        break missingId;
      }

      id = R.id.formate_layout_list;
      LinearLayout formateLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (formateLayoutList == null) {
        break missingId;
      }

      id = R.id.formateSelected;
      TextView formateSelected = ViewBindings.findChildViewById(rootView, id);
      if (formateSelected == null) {
        break missingId;
      }

      id = R.id.formates;
      LinearLayout formates = ViewBindings.findChildViewById(rootView, id);
      if (formates == null) {
        break missingId;
      }

      id = R.id.formatess;
      LinearLayout formatess = ViewBindings.findChildViewById(rootView, id);
      if (formatess == null) {
        break missingId;
      }

      id = R.id.gp3;
      TextView gp3 = ViewBindings.findChildViewById(rootView, id);
      if (gp3 == null) {
        break missingId;
      }

      // main is the root itself, so no lookup is needed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mkv;
      TextView mkv = ViewBindings.findChildViewById(rootView, id);
      if (mkv == null) {
        break missingId;
      }

      id = R.id.mov;
      TextView mov = ViewBindings.findChildViewById(rootView, id);
      if (mov == null) {
        break missingId;
      }

      id = R.id.mp4;
      TextView mp4 = ViewBindings.findChildViewById(rootView, id);
      if (mp4 == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.playerPause;
      FrameLayout playerPause = ViewBindings.findChildViewById(rootView, id);
      if (playerPause == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Fetched as a plain View because it is the root of an included layout, and
      // HeaderLayoutBinding.bind then resolves the header's own children.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_toolBar = HeaderLayoutBinding.bind(toolBar);

      id = R.id.webm;
      TextView webm = ViewBindings.findChildViewById(rootView, id);
      if (webm == null) {
        break missingId;
      }

      // Argument order matches the private constructor, and the first argument and main are the
      // same root object.
      return new ActivityConverterVideoBinding((RelativeLayout) rootView, ForTxt, MediaSeekbar,
          avi, bottomView, compressVideo, downArrow, end, exoPlayer, flv, formateLayout,
          formateLayoutList, formateSelected, formates, formatess, gp3, main, mkv, mov, mp4,
          playPause, playerPause, seekbar, start, binding_toolBar, webm);
    }
    // Turns the numeric id into its full resource name, for example package:id/mkv when the mkv
    // lookup failed, so the message names the view; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
