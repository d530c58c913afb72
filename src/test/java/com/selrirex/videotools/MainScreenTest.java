/*
 * Drives MainActivity under Robolectric and checks which screen each tile and drawer row starts.
 * Each check taps a view, drains the main looper, then reads the next intent queued on the
 * application's shadow. open builds an activity through setup(), so its views are attached and
 * clickable. click and clickInDialog return the intent a tap started, or null when the tap only
 * showed a dialog. settle steps the drawer's slide frame by frame. The permission, settings-result
 * and back-ad tests feed results straight into the activity, either through shadow methods or
 * through onRequestPermissionsResult.
 */
package com.selrirex.videotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import org.robolectric.RuntimeEnvironment;

import com.selrirex.videotools.Activity.AudioConverter;
import com.selrirex.videotools.Activity.MainActivity;
import com.selrirex.videotools.Activity.My_file;
import com.selrirex.videotools.Activity.ProVersionActivity;
import com.selrirex.videotools.Activity.SettingsActivity;
import com.selrirex.videotools.Activity.VideoPickActivity;
import com.selrirex.videotools.Constants.AppPref;
import com.selrirex.videotools.Constants.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's tiles and drawer rows, and MainActivity.BackPressedAd. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * click and clickInDialog read started intents from this application's shadow, not from the
     * activity's.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling runs any work the click posted before the intent is read. The result is null when
     * nothing was started, as with the converter tile.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Finds the view in whichever dialog was shown last, such as the converter choice dialog that
     * llConvertor opens.
     */
    private Intent clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * This only works for explicit intents, because it compares the component's class name.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void tilesAndDrawerRowsOpenTheirScreens() {
        // Both read-media permissions are granted up front, so the tiles go straight to the
        // picker; toolsWaitForTheReadMediaPermission covers the case where they are not granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        MainActivity main = open();
        // Tiles and their expected type extras are paired by index: compress 0, trim 1 and
        // video-to-mp3 3. Type 2 is reached only through the converter dialog.
        int[] tiles = {R.id.llCompress, R.id.llTrim, R.id.Videotomp3};
        int[] types = {0, 1, 3};
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = click(main, tiles[i]);
            assertOpens(VideoPickActivity.class, intent);
            assertEquals(types[i], intent.getIntExtra("type", -1));
        }
        // The converter tile shows a choice dialog rather than starting a screen, so no intent is
        // queued.
        assertNull(click(main, R.id.llConvertor));
        Intent converter = clickInDialog(R.id.llVideoConverter);
        assertOpens(VideoPickActivity.class, converter);
        assertEquals(2, converter.getIntExtra("type", -1));
        // Tapping the tile again shows a new dialog, and the audio option is then tapped in it.
        click(main, R.id.llConvertor);
        assertOpens(AudioConverter.class, clickInDialog(R.id.llAudioConverter));
        assertOpens(My_file.class, click(main, R.id.myfiles));
        assertOpens(ProVersionActivity.class, click(main, R.id.ProVersion));

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer opens with an animation, so it only reports open after settle has run its
        // frames.
        click(main, R.id.icMenu);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertOpens(ProVersionActivity.class, click(main, R.id.ll_proversion));
        assertOpens(SettingsActivity.class, click(main, R.id.Settings));
        // Share wraps its send intent in a chooser; the inner intent's text must carry the package
        // name.
        Intent share = click(main, R.id.ShareFrd);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
        // Both sides go through Uri parsing, so the comparison is not thrown off by how the link
        // string is written.
        assertEquals(url(Utils.PRIVACY_POLICY_URL), click(main, R.id.PrivacyLink).getDataString());
        assertEquals(url(Utils.TERMS_OF_SERVICE_URL), click(main, R.id.Termofservice).getDataString());
        // Rate us shows a dialog instead of starting a screen. The dialog is dismissed so it does
        // not linger over the drawer.
        click(main, R.id.rate_us);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // back_btn closes the drawer, and the drawer again needs settle before its state changes.
        main.findViewById(R.id.back_btn).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Runs the drawer's slide to its end, as frames drawn on a device would. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms give about 960 ms of clock time. Robolectric draws no frames, so
        // computeScroll is called once per step to move the slide forward.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private static String url(String url) {
        return android.net.Uri.parse(url).toString();
    }

    @Test
    public void toolsWaitForTheReadMediaPermission() {
        // Without the permissions granted, the trim tile starts the platform's permission request
        // instead of the picker.
        MainActivity main = open();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, click(main, R.id.llTrim).getAction());
        var request = shadowOf(main).getLastRequestedPermission();
        assertEquals(MainActivity.READ_WRITE_CODE, request.requestCode);

        // The requested permissions are granted and reported back the way the platform would. The
        // activity must then go on to the picker with trim's type 1.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertOpens(VideoPickActivity.class, picker);
        assertEquals(1, picker.getIntExtra("type", -1));
    }

    @Test
    public void settingsResultRefreshesCameraAndQuality() {
        MainActivity main = open();
        Intent settings = click(main, R.id.Settings);
        // A new quality is stored before the result arrives. With isChanged false the label must
        // keep its old text; with isChanged true it must reread the stored "480".
        new AppPref(app).setVideoQualitySetting("SD (480p)");
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, new Intent().putExtra("isChanged", false));
        assertFalse(((TextView) main.findViewById(R.id.qualityImg)).getText().toString().contains("480"));
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, new Intent().putExtra("isChanged", true));
        assertTrue(((TextView) main.findViewById(R.id.qualityImg)).getText().toString().contains("480"));
    }

    @Test
    public void backPressedAdCallsBackExactlyOnce() {
        MainActivity main = open();
        // A one-element array lets the lambda update a count that the test can read.
        int[] calls = {0};
        // When ads are not disabled, the callback runs only after the main looper drains, and it
        // runs exactly once.
        MainActivity.BackPressedAd(main, () -> calls[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);

        // When ad-free is set, the callback runs synchronously. Idling afterwards must not add a
        // second call.
        AppPref.setIsAdfree(app, true);
        MainActivity.BackPressedAd(main, () -> calls[0]++);
        assertEquals(2, calls[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, calls[0]);
    }
}
