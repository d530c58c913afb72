/*
 * Binds the activity_trim layout: a RelativeLayout root holding a media3 PlayerView, a SeekBar,
 * two range sliders from the Constants package, a thumbnail RecyclerView, play controls, text
 * views and a header. inflate parses the layout and hands the root to bind. bind finds each
 * required child by id in field order, casts the root itself for main, and wraps the toolBar child
 * in a nested HeaderLayoutBinding last. The first absent id ends the search and is reported by
 * resource name in a NullPointerException, so a returned instance has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirex.videotools.Constants.CutOutRangeSlider;
import com.selrirex.videotools.Constants.RangeSlider;
import com.selrirex.videotools.R;

public final class ActivityTrimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardSave;

  /**
   * CutOutRangeSlider and RangeSlider below are project classes from the Constants package; bind
   * only checks that they are present and of that type.
   */
  @NonNull
  public final CutOutRangeSlider cutOutSlider;

  @NonNull
  public final TextView end;

  /**
   * The field name and the lookup id R.id.exo_player differ, so search the layout for exo_player,
   * not exoPlayer.
   */
  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final LinearLayout linSingleUnit;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView middle;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final FrameLayout playerPause;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final SeekBar sbPlayerTrim;

  @NonNull
  public final TextView start;

  @NonNull
  public final RecyclerView thumbnailList;

  /**
   * A nested binding built from the toolBar view, not the view itself; reach the header's children
   * through it.
   */
  @NonNull
  public final HeaderLayoutBinding toolBar;

  private ActivityTrimBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardSave,
      @NonNull CutOutRangeSlider cutOutSlider, @NonNull TextView end,
      @NonNull PlayerView exoPlayer, @NonNull LinearLayout linSingleUnit,
      @NonNull RelativeLayout main, @NonNull TextView middle, @NonNull ImageView playPause,
      @NonNull FrameLayout playerPause, @NonNull RangeSlider rangeSlider,
      @NonNull SeekBar sbPlayerTrim, @NonNull TextView start,
      @NonNull RecyclerView thumbnailList, @NonNull HeaderLayoutBinding toolBar) {
    this.rootView = rootView;
    this.cardSave = cardSave;
    this.cutOutSlider = cutOutSlider;
    this.end = end;
    this.exoPlayer = exoPlayer;
    this.linSingleUnit = linSingleUnit;
    this.main = main;
    this.middle = middle;
    this.playPause = playPause;
    this.playerPause = playerPause;
    this.rangeSlider = rangeSlider;
    this.sbPlayerTrim = sbPlayerTrim;
    this.start = start;
    this.thumbnailList = thumbnailList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView below attaches on
    // request and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and each sets id first. If cardSave is found but cutOutSlider is
      // not, the break leaves id = R.id.cutOutSlider for the message.
      id = R.id.cardSave;
      TextView cardSave = ViewBindings.findChildViewById(rootView, id);
      if (cardSave == null) {
        break missingId;
      }

      id = R.id.cutOutSlider;
      // The found view is cast to the declared type, so a layout that puts a different class under
      // this id fails with a ClassCastException rather than the missing-view error.
      CutOutRangeSlider cutOutSlider = ViewBindings.findChildViewById(rootView, id);
      if (cutOutSlider == null) {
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

      id = R.id.linSingleUnit;
      LinearLayout linSingleUnit = ViewBindings.findChildViewById(rootView, id);
      if (linSingleUnit == null) {
        break missingId;
      }

      // Taken from the root with a cast, since findChildViewById searches only below the root.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.middle;
      TextView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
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

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.sbPlayerTrim;
      SeekBar sbPlayerTrim = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayerTrim == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.thumbnailList;
      RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Fetched as a plain View because it is only handed on to HeaderLayoutBinding.bind.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_toolBar = HeaderLayoutBinding.bind(toolBar);

      // Reached only after all thirteen lookups succeed; rootView and main are the same view.
      return new ActivityTrimBinding((RelativeLayout) rootView, cardSave, cutOutSlider, end,
          exoPlayer, linSingleUnit, main, middle, playPause, playerPause, rangeSlider, sbPlayerTrim,
          start, thumbnailList, binding_toolBar);
    }
    // Resolves the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
