/*
 * Declares the data-binding base for the result screen: an abstract class whose final fields
 * expose the layout's cards, share targets, size and resolution labels, progress bar and header.
 * Construction belongs to a concrete subclass. Callers go through the inflate and bind overloads,
 * each of which reaches ViewDataBinding's inflateInternal or bind with R.layout.activity_result.
 * The overloads without a component argument substitute DataBindingUtil.getDefaultComponent.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

/**
 * Abstract, so the instance returned by inflate or bind is the concrete subclass that the
 * data-binding framework maps to R.layout.activity_result.
 */
public abstract class ActivityResultBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBack;

  @NonNull
  public final CardView cardGood;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final CardView cardNo;

  @NonNull
  public final CardView cardSave;

  @NonNull
  public final RelativeLayout cardShare;

  @NonNull
  public final LinearLayout cardSize;

  @NonNull
  public final RelativeLayout facebook;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgs;

  @NonNull
  public final RelativeLayout instagram;

  @NonNull
  public final LinearLayout lins;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayout shareIcon;

  @NonNull
  public final TextView sharetxt;

  @NonNull
  public final TextView sizeReduced;

  @NonNull
  public final RelativeLayout snapchat;

  /**
   * Nested binding for the included header; reach its views through this object.
   */
  @NonNull
  public final HeaderLayoutBinding toolBar;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtResolutionCompressed;

  @NonNull
  public final TextView txtResolutionOriginal;

  @NonNull
  public final TextView txtSizeCompressed;

  @NonNull
  public final TextView txtSizeOriginal;

  @NonNull
  public final TextView videosaved;

  @NonNull
  public final RelativeLayout whatsapp;

  /**
   * Protected, so only subclasses call it. The three leading arguments go straight to
   * ViewDataBinding, and the remaining twenty-six references are stored in parameter order.
   */
  protected ActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBack, CardView cardGood, CardView cardMain, CardView cardNo, CardView cardSave,
      RelativeLayout cardShare, LinearLayout cardSize, RelativeLayout facebook, ImageView imgPlay,
      ImageView imgs, RelativeLayout instagram, LinearLayout lins, ProgressBar progressBar,
      RelativeLayout rlContainer, LinearLayout shareIcon, TextView sharetxt, TextView sizeReduced,
      RelativeLayout snapchat, HeaderLayoutBinding toolBar, TextView txtPath,
      TextView txtResolutionCompressed, TextView txtResolutionOriginal, TextView txtSizeCompressed,
      TextView txtSizeOriginal, TextView videosaved, RelativeLayout whatsapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.cardGood = cardGood;
    this.cardMain = cardMain;
    this.cardNo = cardNo;
    this.cardSave = cardSave;
    this.cardShare = cardShare;
    this.cardSize = cardSize;
    this.facebook = facebook;
    this.imgPlay = imgPlay;
    this.imgs = imgs;
    this.instagram = instagram;
    this.lins = lins;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.shareIcon = shareIcon;
    this.sharetxt = sharetxt;
    this.sizeReduced = sizeReduced;
    this.snapchat = snapchat;
    this.toolBar = toolBar;
    this.txtPath = txtPath;
    this.txtResolutionCompressed = txtResolutionCompressed;
    this.txtResolutionOriginal = txtResolutionOriginal;
    this.txtSizeCompressed = txtSizeCompressed;
    this.txtSizeOriginal = txtSizeOriginal;
    this.videosaved = videosaved;
    this.whatsapp = whatsapp;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then inflates with the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; root and attachToRoot go straight through to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given the layout id so that it can produce the matching concrete binding.
    return ViewDataBinding.<ActivityResultBinding>inflateInternal(inflater, R.layout.activity_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultBinding>inflateInternal(inflater, R.layout.activity_result, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component.
   */
  public static ActivityResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout id and casts the result to this
    // type.
    return (ActivityResultBinding)bind(component, view, R.layout.activity_result);
  }
}
