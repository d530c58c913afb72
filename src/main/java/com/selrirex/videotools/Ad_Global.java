/*
 * Holds the ad unit ids and fills a banner slot. For ad-free users, loadBanner hides the whole
 * banner container. Otherwise it shows a shimmer placeholder, puts a fresh AdView in the slot and
 * hides the shimmer once the banner either loads or fails.
 */
package com.selrirex.videotools;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.selrirex.videotools.Constants.AppPref;

public class Ad_Global {

    // Google's published sample unit ids
    public static String AD_Banner = "ca-app-pub-3940256099942544/6300978111";
    /**
     * Interstitial unit loaded by MainActivity.BackPressedAd.
     */
    public static String AD_Full = "ca-app-pub-3940256099942544/1033173712";

    // Interstitial frequency counter for MainActivity.BackPressedAd; reset by the splash.
    public static int adCount = 0;

    /**
     * Ad-free users get no banner area. Everyone else sees the shimmer until the banner loads or
     * fails.
     */
    public static void loadBanner(Activity activity, FrameLayout frmMainBannerView, FrameLayout frmShimmer, FrameLayout bannerView) {
        if (AppPref.getIsAdfree(activity)) {
            frmMainBannerView.setVisibility(View.GONE);
            return;
        }
        frmShimmer.setVisibility(View.VISIBLE);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AD_Banner);
        adView.setAdSize(AdSize.BANNER);
        // Clearing first keeps repeated calls from stacking several banners in the slot.
        bannerView.removeAllViews();
        bannerView.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                frmShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                frmShimmer.setVisibility(View.GONE);
            }
        });
        // The listener is set before loadAd so neither outcome is missed.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
