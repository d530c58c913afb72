/*
 * Shows a splash screen and decides when to leave it: a one-shot timer, the consent flow and an
 * interstitial ad all lead to GoToMainScreen, and the static Ad_Show flag decides which of them
 * may still act. Ad-free users wait only on a 3-second timer. Others get a 12-second timer while a
 * consent update runs, and the consent paths lead to loadInterstitialAd. A loaded ad is shown only
 * while Ad_Show is true, and its dismissal or show failure also calls GoToMainScreen. Navigation
 * may first ask for the device credential, then opens the main or disclosure screen and finishes
 * the splash.
 */
package com.selrirex.videotools.Activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.selrirex.videotools.Ad_Global;
import com.selrirex.videotools.R;
import com.selrirex.videotools.Constants.AppPref;
import com.selrirex.videotools.Constants.BetterActivityResult;
import com.selrirex.videotools.Constants.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "Splash_Activity";
    private InterstitialAd interstitialAd;
    public static boolean isRated;
    private BetterActivityResult<Intent, ActivityResult> activityLauncher;

    /**
     * True means a pending timer may still navigate. It is false while the consent form or ad is
     * on screen, or once navigation has begun.
     */
    public static boolean Ad_Show;
    ConsentInformation consentInformation;
    /**
     * Set by GoToMainScreen so that a consent answer arriving later starts no ad load.
     */
    private boolean isNavigated;

    /**
     * The static flags outlive any one instance, so each new splash resets them before onCreate
     * runs.
     */
    public SplashActivity() {
        isRated = false;
        Ad_Show = true;
        Ad_Global.adCount = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activityLauncher = BetterActivityResult.registerActivityForResult(this);

        // For example, an ad-free user leaves after 3 seconds. Otherwise the 12-second timer is
        // only a fallback, and it navigates only if Ad_Show is still true when it fires.
        if (AppPref.getIsAdfree(this)) {
            Ad_Show = true;
            new Handler().postDelayed(new SplashTimeoutTask(), 3000);
        } else {
            new Handler().postDelayed(new SplashTimeoutTask(), 12000);
            requestConsentInfo();
        }
    }

    private void GoToMainScreen() {
        // Clearing Ad_Show first means a timer or ad callback that runs later neither navigates
        // again nor shows an ad.
        Ad_Show = false;
        isNavigated = true;
        // The credential prompt is used only when Utils.isLockOn and AppPref.isSystemLock both
        // return true.
        if (Utils.isLockOn(this)) {
            if (AppPref.isSystemLock(this)) {
                authenticateApp();
            } else {
                callActivity();
            }
        } else {
            callActivity();
        }
    }

    private void authenticateApp() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(getResources().getString(R.string.unlock), getResources().getString(R.string.conficrm_pattern));
        // No intent comes back when the device has no screen lock set: there is nothing to confirm.
        if (intent == null) {
            callActivity();
            return;
        }
        // Any result other than RESULT_OK finishes the splash without opening another screen.
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                callActivity();
            } else {
                finish();
            }
        });
    }

    class SplashTimeoutTask implements Runnable {
        @Override
        public void run() {
            // Fires once. If the consent form or an ad is showing at that moment, Ad_Show is false
            // and this does nothing.
            if (Ad_Show) {
                GoToMainScreen();
            }
        }
    }

    private void callActivity() {
        try {
            if (AppPref.IsTermsAccept(this)) {
                // Finishing right after the start keeps back navigation from returning to the
                // splash.
                startActivity(new Intent(SplashActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            } else {
                startActivity(new Intent(SplashActivity.this, DisclosureActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        } catch (Exception e) {
            // The exception is only printed, so the splash stays open.
            e.printStackTrace();
        }
    }

    class AdMobCallClass extends InterstitialAdLoadCallback {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            GoToMainScreen();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            GoToMainScreen();
                        }
                    };
            SplashActivity.this.interstitialAd = interstitialAd;
            SplashActivity.this.interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Ad_Show is cleared before show() so the pending timer cannot navigate while the ad
            // is up. Leaving then happens through the dismiss or failure callbacks.
            if (SplashActivity.this.interstitialAd != null && SplashActivity.Ad_Show) {
                Ad_Show = false;
                try {
                    SplashActivity.this.interstitialAd.show(SplashActivity.this);
                }catch (Exception e){
                    GoToMainScreen();
                }
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // No new load is made. After 3 seconds it navigates only if Ad_Show is still true.
            new Handler().postDelayed(new AdRetryTimeoutTask(), 3000);
        }

        class AdRetryTimeoutTask implements Runnable {
            @Override
            public void run() {
                if (Ad_Show) {
                    GoToMainScreen();
                }
            }
        }
    }

    public void loadInterstitialAd() {
        // A consent answer that comes after the splash has already moved on loads no ad.
        if (isNavigated) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // Setting Ad_Show back to true, after the consent form cleared it, lets the timers
        // navigate again.
        Ad_Show = true;
        InterstitialAd.load(this, Ad_Global.AD_Full,
                adRequest, new AdMobCallClass());
    }

    public void requestConsentInfo() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // The ad load still goes ahead when no form is available or the update fails.
                    if (consentInformation.isConsentFormAvailable()) {
                        loadForm();
                    } else {
                        Log.d("CONSENT", "onConsentInfoUpdateFailure: NOTE");
                        loadInterstitialAd();
                    }
                },
                (FormError formError) -> {
                    // Handle the error.
                    Log.d("CONSENT", "onConsentInfoUpdateFailure: error  " + formError);
                    loadInterstitialAd();
                });

    }

    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                consentForm -> {
                    // Trace: the form opens at 2 s and Ad_Show becomes false. The 12 s timer then
                    // does nothing, so after consent the splash waits on the ad or its 3-second
                    // fallback.
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        Ad_Show = false;
                        consentForm.show(
                                SplashActivity.this,
                                formError -> {

                                    // Once consent is OBTAINED, loadInterstitialAd() starts an ad load;
                                    // any other answer loads the form again.
                                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                        // App can start requesting ads.
                                        Log.d("CONSENT", "onConsentFormDismissed: consent");
                                        loadInterstitialAd();
                                        return;
                                    }
                                    // Handle dismissal by reloading form.
                                    Log.d("CONSENT", "onConsentFormDismissed: dismiss consent");
                                    loadForm();
                                }
                        );
                    } else {
                        // If consent is not REQUIRED, the ad loads without showing the form.
                        loadInterstitialAd();
                        Log.d("CONSENT", "onConsentFormDismissed: not consent");
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // Handle the error
                        Log.d("CONSENT", "onConsentFormDismissed: not error" + formError);
                        // A form that fails to load does not hold up the splash. The ad load
                        // starts anyway.
                        loadInterstitialAd();
                    }
                }
        );
    }

}
