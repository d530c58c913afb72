/*
 * Starts the app as a launcher would and follows the chain of screens: splash, terms disclosure,
 * an optional device-credential check, then MainActivity. launch resolves the launcher intent from
 * the manifest, builds the splash from it and idles long enough for its waits to finish; reached
 * pops the next started activity from the application's queue, so each call consumes one start and
 * calls must follow the order screens open. Terms acceptance and the lock flag persist across
 * launches within a test, which is how later launches skip screens.
 */
package com.selrirex.videotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.selrirex.videotools.Activity.DisclosureActivity;
import com.selrirex.videotools.Activity.MainActivity;
import com.selrirex.videotools.Activity.SplashActivity;
import com.selrirex.videotools.Constants.AppPref;
import com.selrirex.videotools.Constants.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starting the app: the manifest's launcher activity, run as the host runs it, and the screen it reaches.
 * `mvn -B test -Dtest=StartTest` prints each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches the launcher activity, waits out the splash (consent, failed interstitial, timeout) and returns it. */
    private Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry stops being SplashActivity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        return splash;
    }

    private Intent reached() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Starts without a component, such as the credential prompt, are printed by their action.
        System.out.println("Screen reached: " + (next == null ? "none" : next.getComponent() != null
                ? next.getComponent().getShortClassName() : next.getAction()));
        return next;
    }

    @Test
    public void firstStartAcceptsTermsThenLaterStartsGoStraightToMain() {
        Activity splash = launch();
        Intent next = reached();
        assertEquals(DisclosureActivity.class.getName(), next.getComponent().getClassName());
        // A first start has no accepted terms, so the splash sends the user to DisclosureActivity
        // and finishes.
        assertTrue(splash.isFinishing());

        DisclosureActivity disclosure = Robolectric.buildActivity(DisclosureActivity.class, next).setup().get();
        // Agreeing stores acceptance and opens MainActivity, whose compress entry is then visible.
        disclosure.findViewById(R.id.agreeAndContinue).performClick();
        assertTrue(AppPref.IsTermsAccept(app));
        next = reached();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.llCompress).isShown());

        // A later launch, with acceptance already stored, goes straight to MainActivity.
        launch();
        assertEquals(MainActivity.class.getName(), reached().getComponent().getClassName());
    }

    @Test
    public void termsScreenShowsTheAgreementAndOpensThePolicyLinks() {
        DisclosureActivity disclosure = Robolectric.buildActivity(DisclosureActivity.class).setup().get();
        disclosure.findViewById(R.id.userAgreement).performClick();
        android.app.AlertDialog agreement = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertEquals(Utils.DISCLOSURE_DIALOG_DESC, shadowOf(agreement).getMessage().toString());
        // The agreement dialog shows the disclosure text from Utils and cannot be cancelled.
        assertTrue(!shadowOf(agreement).isCancelable());

        disclosure.findViewById(R.id.privacyPolicy).performClick();
        // Each policy link opens a view of its URL from Utils; following the links does not accept
        // the terms.
        assertEquals(Utils.PRIVACY_POLICY_URL, shadowOf(app).getNextStartedActivity().getDataString());
        disclosure.findViewById(R.id.termsOfService).performClick();
        assertEquals(Utils.TERMS_OF_SERVICE_URL, shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(!AppPref.IsTermsAccept(app));
    }

    private void secureDevice() {
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        // Both the keyguard and the device are reported secure, so a credential exists to confirm.
        shadowOf(keyguard).setIsDeviceSecure(true);
    }

    @Test
    public void appLockAsksForTheDeviceCredentialAndACancelClosesTheApp() {
        AppPref.setSystemLock(app, true);
        secureDevice();
        Activity splash = launch();
        Intent credential = reached();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, credential.getAction());
        // While the credential prompt is open the splash stays alive to receive its result.
        assertTrue(!splash.isFinishing());

        shadowOf(splash).receiveResult(credential, Activity.RESULT_CANCELED, null);
        // A cancelled credential finishes the splash and opens nothing more, so the app closes.
        assertTrue(splash.isFinishing());
        assertNull(reached());
    }

    @Test
    public void appLockPassedGoesOnAndLockSwitchOffOrNoScreenLockAsksNothing() {
        // Terms accepted up front, so a passed lock leads straight to MainActivity.
        AppPref.setIsTermsAccept(app, true);
        AppPref.setSystemLock(app, true);
        secureDevice();
        Activity splash = launch();
        shadowOf(splash).receiveResult(reached(), Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), reached().getComponent().getClassName());

        // With the lock flag off, the secure device is not asked for anything.
        AppPref.setSystemLock(app, false);
        launch();
        assertEquals(MainActivity.class.getName(), reached().getComponent().getClassName());

        // A keyguard kept secure (a SIM lock) with no screen lock set: no credential to confirm.
        AppPref.setSystemLock(app, true);
        // Only device security is cleared, so skipping the prompt shows the check keys off
        // isDeviceSecure.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(false);
        launch();
        assertEquals(MainActivity.class.getName(), reached().getComponent().getClassName());
    }
}
