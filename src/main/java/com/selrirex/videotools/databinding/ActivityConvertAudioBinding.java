/*
 * Declares, as final fields, the audio conversion screen's views, including one text view per
 * output format and the included header as layout. It also offers static ways to create or attach
 * a binding for that layout. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_convert_audio, and the overloads without a
 * component fill in DataBindingUtil's default one. Instances are built by a subclass, which
 * supplies each view to the protected constructor.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

/**
 * Binding for activity_convert_audio; each field is the view with the matching id.
 */
public abstract class ActivityConvertAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView Convertaudio;

  @NonNull
  public final ImageView SongImage;

  @NonNull
  public final TextView aac;

  @NonNull
  public final TextView amr;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView flac;

  @NonNull
  public final LinearLayout formateLayoutList;

  @NonNull
  public final TextView formateSelected;

  @NonNull
  public final HeaderLayoutBinding layout;

  @NonNull
  public final TextView mp3;

  @NonNull
  public final TextView oga;

  @NonNull
  public final TextView ogg;

  @NonNull
  public final TextView opus;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView wav;

  /**
   * Parameters, like the fields, are in name order with capitalised names first. A subclass must
   * pass views in exactly this order, since several neighbours share the TextView type and a swap
   * would still compile.
   */
  protected ActivityConvertAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Convertaudio, ImageView SongImage, TextView aac, TextView amr, ImageView downArrow, TextView durationText, TextView flac, LinearLayout formateLayoutList, TextView formateSelected, HeaderLayoutBinding layout, TextView mp3, TextView oga, TextView ogg, TextView opus, ImageView playButton, SeekBar seekbar, TextView startTimeText, TextView wav) {
    // _localFieldCount tells the superclass how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.Convertaudio = Convertaudio;
    this.SongImage = SongImage;
    this.aac = aac;
    this.amr = amr;
    this.downArrow = downArrow;
    this.durationText = durationText;
    this.flac = flac;
    this.formateLayoutList = formateLayoutList;
    this.formateSelected = formateSelected;
    this.layout = layout;
    this.mp3 = mp3;
    this.oga = oga;
    this.ogg = ogg;
    this.opus = opus;
    this.playButton = playButton;
    this.seekbar = seekbar;
    this.startTimeText = startTimeText;
    this.wav = wav;
  }

  @NonNull
  public static ActivityConvertAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConvertAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attached only if attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityConvertAudioBinding>inflateInternal(inflater, R.layout.activity_convert_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConvertAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConvertAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is created unattached.
    return ViewDataBinding.<ActivityConvertAudioBinding>inflateInternal(inflater, R.layout.activity_convert_audio, null, false, component);
  }

  public static ActivityConvertAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConvertAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view's layout is activity_convert_audio; the superclass bind looks up
    // the binding for that layout id.
    return (ActivityConvertAudioBinding)bind(component, view, R.layout.activity_convert_audio);
  }
}
