/*
 * Finds the compress screen's views by id and holds them in final fields, so callers reach each
 * view without their own lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind checks each required id in turn and fails fast with the name of the first one it
 * cannot find. The toolbar is an included layout and gets its own HeaderLayoutBinding, and getRoot
 * returns the RelativeLayout that bind was given.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirex.videotools.R;

/**
 * View binding for the compress screen: player, seekbar, times, current quality and size, compress button.
 */
public final class ActivityCompressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView compressVideo;

  @NonNull
  public final TextView currentQltyText;

  @NonNull
  public final TextView currentSizeText;

  @NonNull
  public final TextView end;

  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final FrameLayout playerPause;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView start;

  @NonNull
  public final HeaderLayoutBinding toolBar;

  /**
   * Private: instances come only from bind, which has already checked every view for null.
   */
  private ActivityCompressBinding(@NonNull RelativeLayout rootView, @NonNull TextView compressVideo, @NonNull TextView currentQltyText, @NonNull TextView currentSizeText, @NonNull TextView end, @NonNull PlayerView exoPlayer, @NonNull ImageView playPause, @NonNull FrameLayout playerPause, @NonNull SeekBar seekbar, @NonNull TextView start, @NonNull HeaderLayoutBinding toolBar) {
    this.rootView = rootView;
    this.compressVideo = compressVideo;
    this.currentQltyText = currentQltyText;
    this.currentSizeText = currentSizeText;
    this.end = end;
    this.exoPlayer = exoPlayer;
    this.playPause = playPause;
    this.playerPause = playerPause;
    this.seekbar = seekbar;
    this.start = start;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself, so bind receives the inflated
    // root; inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.activity_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores the id it is about to look up before the lookup, so breaking
    // out on a null leaves id pointing at the missing view.
    missingId: {
      id = R.id.compressVideo;
      TextView compressVideo = ViewBindings.findChildViewById(rootView, id);
      if (compressVideo == null) {
        break missingId;
      }

      id = R.id.currentQltyText;
      TextView currentQltyText = ViewBindings.findChildViewById(rootView, id);
      if (currentQltyText == null) {
        break missingId;
      }

      id = R.id.currentSizeText;
      TextView currentSizeText = ViewBindings.findChildViewById(rootView, id);
      if (currentSizeText == null) {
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
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The include's root view is bound to its own binding, so toolBar exposes the header's views
      // rather than a plain View.
      HeaderLayoutBinding binding_toolBar = HeaderLayoutBinding.bind(toolBar);

      // Casting the root to RelativeLayout fails with a ClassCastException if the layout's root is
      // another type.
      return new ActivityCompressBinding((RelativeLayout) rootView, compressVideo, currentQltyText, currentSizeText, end, exoPlayer, playPause, playerPause, seekbar, start, binding_toolBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
