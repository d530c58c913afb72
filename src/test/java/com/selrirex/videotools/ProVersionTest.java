/*
 * Drives the Pro purchase screen with no billing store answering, then checks that a stored
 * ad-free flag, set by hand, governs the rest of the app. openPro builds the activity and idles
 * the main looper two seconds so billing setup has run before any assertion. The ad-free flag
 * lives in AppPref on the shared Application, so a value set early in a test is what the splash,
 * settings and main screens read later in the same test.
 */
package com.selrirex.videotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdView;
import com.selrirex.videotools.Activity.DisclosureActivity;
import com.selrirex.videotools.Activity.MainActivity;
import com.selrirex.videotools.Activity.ProVersionActivity;
import com.selrirex.videotools.Activity.SettingsActivity;
import com.selrirex.videotools.Activity.SplashActivity;
import com.selrirex.videotools.Constants.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Pro screen on the real Play Billing library: no store answers here, so the app stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ProVersionTest {
    /**
     * Shared application context; AppPref reads and writes the ad-free flag through it, so every
     * activity built in a test sees the same stored value.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ProVersionActivity openPro() {
        ProVersionActivity pro = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
        // Two idled seconds let queued billing callbacks run, so the price label and buy card
        // reflect a connection that never produced a product.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return pro;
    }

    @Test
    public void proScreenStaysUnpaidAndAdFreeUserGetsNoAds() {
        ProVersionActivity pro = openPro();
        // With no product details the price label stays empty, yet the buy card is still shown and
        // clickable.
        assertEquals("", pro.binding.textPrice.getText().toString());
        assertTrue(pro.binding.cardBuyPlan.isShown());
        pro.binding.cardBuyPlan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping buy only raises the server-error toast and leaves the ad-free flag false.
        assertEquals("Server Error try once again..", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPref.getIsAdfree(app));

        AppPref.setIsAdfree(app, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Split wait: nothing is started by 2.9 seconds, and by 3.1 seconds the splash has opened
        // DisclosureActivity (terms not yet accepted) and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(DisclosureActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Ad-free hides the banner frame and loads no AdView into it; the main screen's ad area is
        // gone as well.
        assertEquals(View.GONE, settings.findViewById(R.id.frmMainBannerView).getVisibility());
        assertEquals(0, ((FrameLayout) settings.findViewById(R.id.bannerView)).getChildCount());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.adLayout).getVisibility());
    }

    @Test
    public void unpaidUserGetsABannerRequestAndTheShimmerGoesOnFailure() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        FrameLayout banner = settings.findViewById(R.id.bannerView);
        // Unpaid by default: the banner frame shows with an AdView as its first child, and since
        // no ad can load here the shimmer placeholder is gone, which is the failure path.
        assertTrue(settings.findViewById(R.id.frmMainBannerView).isShown());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, settings.findViewById(R.id.frmShimmer).getVisibility());
    }

    @Test
    public void unreachableStoreDoesNotRevokeAdFree() {
        AppPref.setIsAdfree(app, true);
        ProVersionActivity pro = openPro();
        pro.binding.cardBuyPlan.performClick();
        // Two idled seconds cover any billing callback from the failed attempt, which must not
        // clear an ad-free flag already set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppPref.getIsAdfree(app));
    }
}
