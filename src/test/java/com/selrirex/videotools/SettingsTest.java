/*
 * Checks that the settings screen's dialogs store each choice in AppPref and that a freshly built
 * SettingsActivity shows them again, plus how the app-lock switch follows the keyguard state.
 * choose opens a row's dialog and clicks the given view ids in order, so a call with only the OK
 * id confirms whatever the dialog preselected. Prefs persist across activity instances within a
 * test, which the restart checks rely on.
 */
package com.selrirex.videotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;


import com.selrirex.videotools.Activity.SettingsActivity;
import com.selrirex.videotools.Constants.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static Dialog choose(SettingsActivity activity, int row, int... clicks) {
        activity.findViewById(row).performClick();
        // Idling lets the click's dialog show before getLatestDialog fetches it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : clicks) {
            dialog.findViewById(id).performClick();
        }
        return dialog;
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRowSavesAndShowsAfterRestart() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();

        choose(activity, R.id.camera_setting, R.id.frontCamera, R.id.okButton);
        choose(activity, R.id.Video_quality, R.id.SD, R.id.okButton);
        choose(activity, R.id.Layoutsize, R.id.smallSize, R.id.okButton);
        Dialog duration = choose(activity, R.id.recordingDuration);
        ((SeekBar) duration.findViewById(R.id.durationSeekBar)).setProgress(3);
        // Moving the seek bar to 3 updates the dialog label to 3 minutes before OK, and the stored
        // duration then becomes 3.
        assertEquals("3 minutes", ((TextView) duration.findViewById(R.id.currentDurationText)).getText().toString());
        duration.findViewById(R.id.okButton).performClick();

        // Back press leaves a result intent with isChanged true for the caller.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isChanged", false));
        // Tearing the first instance down makes the second read everything from stored prefs
        // rather than from live views.
        controller.pause().stop().destroy();

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Front Camera", text(again, R.id.camera_front));
        assertEquals("SD (480p)", text(again, R.id.Quality_txt));
        assertEquals("Small", text(again, R.id.Size_txt));
        assertEquals("3 minutes", text(again, R.id.recordingtime));
        // The save path shown is fixed and reflects none of the choices made above.
        assertEquals("/storage/emulated/0/Download/BackgroundCapture/", text(again, R.id.videopath));

        // The dialogs open on the saved choice: OK alone keeps it.
        choose(again, R.id.camera_setting, R.id.okButton);
        choose(again, R.id.Video_quality, R.id.okButton);
        choose(again, R.id.Layoutsize, R.id.okButton);
        AppPref pref = new AppPref(again);
        assertEquals("Front Camera", pref.getCameraSetting());
        assertEquals("SD (480p)", pref.getVideoQualitySetting());
        assertEquals("Small", pref.getLayoutSize());
        assertEquals(3, pref.getRecordingDuration());
    }

    @Test
    public void lockSwitchRefusedWithoutSecureKeyguard() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(false);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat lock = activity.findViewById(R.id.switchAppLock);

        lock.performClick();

        // Without a secure keyguard the tap is rejected: the switch flips back off, nothing is
        // stored and a toast asks for a screen lock.
        assertFalse(lock.isChecked());
        assertFalse(AppPref.isSystemLock(context));
        assertEquals("Please Set First Screen Lock", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockSwitchSavedWithSecureKeyguard() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat lock = activity.findViewById(R.id.switchAppLock);

        lock.performClick();
        // With a secure keyguard the tap is stored, and a new instance starts with the switch
        // already on.
        assertTrue(AppPref.isSystemLock(context));

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.switchAppLock)).isChecked());
    }
}
