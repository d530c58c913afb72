/*
 * Holds final references to the views of the activity_main layout, filled once through the
 * protected constructor, plus static factories that inflate the layout or wrap a view already
 * built from it. The same layout also serves as the include inside the drawer screen. There,
 * ActivityDrawerBindingImpl keeps this binding as a contained child and forwards invalidation, the
 * lifecycle owner and rebinds to it. Methods without a component argument fall back to
 * DataBindingUtil's default component.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.selrirex.videotools.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView CameraImage;

  @NonNull
  public final ImageView Converter;

  @NonNull
  public final ImageView PlayPause;

  @NonNull
  public final RelativeLayout ProVersion;

  @NonNull
  public final TextView RecodTXT;

  @NonNull
  public final CheckBox ShowPreview;

  /**
   * Field names follow the view ids; where an id has an underscore, as with Top_toolbar or
   * Show_preview, the field drops it, giving TopToolbar and ShowPreview.
   */
  @NonNull
  public final RelativeLayout TopToolbar;

  @NonNull
  public final LinearLayout Videotomp3;

  /**
   * Unlike most views here, adLayout has no entry in the subclass's id table; the subclass reads
   * it from slot 1.
   */
  @NonNull
  public final MaterialCardView adLayout;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView compress;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final RelativeLayout featuresLayout;

  @NonNull
  public final ImageView fileImg;

  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final TextView letTXT;

  @NonNull
  public final LinearLayout llCompress;

  @NonNull
  public final LinearLayout llConvertor;

  @NonNull
  public final LinearLayout llTrim;

  /**
   * The layout's root view, which the subclass passes from slot 0.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mcvPlayPause;

  @NonNull
  public final TextView moretext;

  @NonNull
  public final ImageView mp3;

  @NonNull
  public final LinearLayout myfiles;

  @NonNull
  public final LottieAnimationView prolottie;

  @NonNull
  public final RelativeLayout qualityCamera;

  @NonNull
  public final TextView qualityImg;

  @NonNull
  public final RelativeLayout swapCamera;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final ImageView trim;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes its slots in exactly this parameter order, so adding or moving a view
   * means changing both this list and the super call that casts each slot.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView CameraImage, ImageView Converter, ImageView PlayPause, RelativeLayout ProVersion,
      TextView RecodTXT, CheckBox ShowPreview, RelativeLayout TopToolbar, LinearLayout Videotomp3,
      MaterialCardView adLayout, LinearLayout cardView, ImageView compress,
      LinearLayout featureLayout, RelativeLayout featuresLayout, ImageView fileImg,
      ImageView icMenu, TextView letTXT, LinearLayout llCompress, LinearLayout llConvertor,
      LinearLayout llTrim, RelativeLayout main, LinearLayout mcvPlayPause, TextView moretext,
      ImageView mp3, LinearLayout myfiles, LottieAnimationView prolottie,
      RelativeLayout qualityCamera, TextView qualityImg, RelativeLayout swapCamera,
      TabLayout tabLayout, TextView text1, TextView text2, TextView timerTextView, ImageView trim,
      ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observed fields to track; the subclass passes
    // 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.CameraImage = CameraImage;
    this.Converter = Converter;
    this.PlayPause = PlayPause;
    this.ProVersion = ProVersion;
    this.RecodTXT = RecodTXT;
    this.ShowPreview = ShowPreview;
    this.TopToolbar = TopToolbar;
    this.Videotomp3 = Videotomp3;
    this.adLayout = adLayout;
    this.cardView = cardView;
    this.compress = compress;
    this.featureLayout = featureLayout;
    this.featuresLayout = featuresLayout;
    this.fileImg = fileImg;
    this.icMenu = icMenu;
    this.letTXT = letTXT;
    this.llCompress = llCompress;
    this.llConvertor = llConvertor;
    this.llTrim = llTrim;
    this.main = main;
    this.mcvPlayPause = mcvPlayPause;
    this.moretext = moretext;
    this.mp3 = mp3;
    this.myfiles = myfiles;
    this.prolottie = prolottie;
    this.qualityCamera = qualityCamera;
    this.qualityImg = qualityImg;
    this.swapCamera = swapCamera;
    this.tabLayout = tabLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.timerTextView = timerTextView;
    this.trim = trim;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent no layout params are applied, and the caller must
    // attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent right away; with false, parent is used
    // only to build layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from activity_main and casts it; the layout
    // id picks which binding class is built.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
