/*
 * Exercises the background video recorder end to end: the main screen's record button, the
 * VideoRecorderService it starts, the floating overlay the service adds to the window manager, and
 * the saved MediaStore entry. setUp grants camera, audio and notification permissions, allows
 * overlays, installs TestMediaStore and sets a recording duration of 1 before building
 * MainActivity, so each test starts ready to record. record() plays the OS's part by running the
 * started service intent, and assertSavedAndReset checks the shared end state: one saved row, the
 * service stopped by itself, no overlay, and the main timer and button at rest.
 */
package com.selrirex.videotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.videotools.Activity.MainActivity;
import com.selrirex.videotools.Constants.AppPref;
import com.selrirex.videotools.Services.VideoRecorderService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

    Application app;
    MainActivity main;
    /**
     * Tests read its inserted rows to see when the app creates a recording entry and with which
     * values.
     */
    TestMediaStore media;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        media = TestMediaStore.install();
        // A duration of 1 is stored before the activity is built; durationLimitStopsAndSaves
        // expects it to end a recording between 59 and 61 seconds in.
        new AppPref(app).setRecordingDuration(1);
        // Built last so its first reads already see the granted permissions and stored duration.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String mainTimer() {
        return ((TextView) main.findViewById(R.id.timerTextView)).getText().toString();
    }

    private int playPauseIcon() {
        // Robolectric records the resource id a drawable was created from, which is how the play
        // or pause icon is told apart.
        return shadowOf(((ImageView) main.findViewById(R.id.PlayPause)).getDrawable()).getCreatedFromResId();
    }

    /** Clicks the record button and runs the service it starts, as the OS would. */
    private ServiceController<VideoRecorderService> record() {
        main.findViewById(R.id.mcvPlayPause).performClick();
        // getNextStartedService pops the oldest queued start, so the intent checked is the one
        // this click produced.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VideoRecorderService.class.getName(), started.getComponent().getClassName());
        // Robolectric queues the start without running it; building the service with flags 0 and
        // start id 1 stands in for the system's first onStartCommand.
        ServiceController<VideoRecorderService> controller = Robolectric.buildService(VideoRecorderService.class, started).create().startCommand(0, 1);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, VideoRecorderService.class);
        // The shadow ActivityManager reports only the services set on it, so the recorder is
        // listed as running for any code that asks.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
        idle();
        return controller;
    }

    private List<View> overlays() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> overlays = new ArrayList<>();
        for (View view : windowManager.getViews()) {
            // Only views whose id is the overlay layout's root count, so other windows added to
            // the window manager are ignored.
            if (view.getId() == R.id.mainlayout) {
                overlays.add(view);
            }
        }
        return overlays;
    }

    /** One saved entry vid_<millis> in Download/BackgroundCapture, the service stopped and the main screen reset. */
    private void assertSavedAndReset(ServiceController<VideoRecorderService> controller) {
        idle();
        assertEquals(1, media.inserted.size());
        ContentValues row = media.inserted.get(0);
        // Display name is vid_ plus 13 digits, the length of a current epoch time in milliseconds.
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("vid_\\d{13}"));
        assertEquals("Download/BackgroundCapture", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The row's collection value must be the Downloads external content URI.
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString(), row.getAsString("collection"));
        assertEquals("Video Saved Successfully", ShadowToast.getTextOfLatestToast());
        // isStoppedBySelf means the service ended itself through stopSelf rather than being
        // stopped from outside.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(overlays().isEmpty());
        assertEquals("00:00", mainTimer());
        assertEquals(R.drawable.playbutton, playPauseIcon());
    }

    @Test
    public void recordFromMainScreenThenStop() {
        // Show_preview flips the stored preview flag from its default on to off, so this recording
        // runs in normal mode.
        main.findViewById(R.id.Show_preview).performClick();
        assertFalse(new AppPref(app).isShowPreview());

        ServiceController<VideoRecorderService> controller = record();
        Intent started = controller.getIntent();
        assertTrue(started.getBooleanExtra("Model", false));
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails the assertion.
        assertFalse(started.getBooleanExtra("isPreview", true));

        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Recording service is running", notification.extras.getString(Notification.EXTRA_TITLE));
        // Normal mode adds exactly one overlay window once the service runs.
        assertEquals(1, overlays().size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two idled seconds after start read as 00:03 on the main timer, with the button showing
        // the pause icon.
        assertEquals("00:03", mainTimer());
        assertEquals(R.drawable.pausebutton, playPauseIcon());

        main.findViewById(R.id.mcvPlayPause).performClick();
        // Stopping from the main button queues no new service start, yet the service still ends
        // and saves.
        assertNull(shadowOf(app).getNextStartedService());
        assertSavedAndReset(controller);
    }

    @Test
    public void notificationStopSaves() {
        main.findViewById(R.id.Show_preview).performClick();
        ServiceController<VideoRecorderService> controller = record();
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("Stop", notification.actions[0].title.toString());

        // Delivers the Stop action's saved intent as start id 2, as the system would when the
        // action is tapped.
        controller.withIntent(shadowOf(notification.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
        assertSavedAndReset(controller);
    }

    @Test
    public void durationLimitStopsAndSaves() {
        main.findViewById(R.id.Show_preview).performClick();
        ServiceController<VideoRecorderService> controller = record();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // At 59 seconds the row already exists but the service still runs; two more seconds pass
        // the limit and everything is saved and reset.
        assertTrue(media.inserted.size() == 1 && !shadowOf(controller.get()).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSavedAndReset(controller);
    }

    @Test
    public void previewModeRecordsFromOverlayButton() {
        ServiceController<VideoRecorderService> controller = record();
        // Without the Show_preview click the preview default holds: the overlay has a visible
        // height and nothing is inserted until its button is pressed.
        assertTrue(controller.getIntent().getBooleanExtra("isPreview", false));
        View overlay = overlays().get(0);
        assertTrue(overlay.getLayoutParams().height > 0);
        assertTrue(media.inserted.isEmpty());

        // In preview mode the first press of the overlay's stop_button starts the recording and
        // creates the row; a second press stops and saves.
        overlay.findViewById(R.id.stop_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, media.inserted.size());
        assertEquals("00:02", mainTimer());

        overlay.findViewById(R.id.stop_button).performClick();
        assertSavedAndReset(controller);
    }

    @Test
    public void withoutOverlayPermissionNoTimerAndStopEnds() {
        main.findViewById(R.id.Show_preview).performClick();
        main.findViewById(R.id.mcvPlayPause).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        // Overlay permission is withdrawn after the activity's own check passed but before the
        // service starts, so the service runs without it: no overlay and no timer, yet the
        // notification Stop still ends it and resets the icon.
        ShadowSettings.setCanDrawOverlays(false);
        ServiceController<VideoRecorderService> controller = Robolectric.buildService(VideoRecorderService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00", mainTimer());
        assertTrue(overlays().isEmpty());

        Intent stop = shadowOf(shadowOf(controller.get()).getLastForegroundNotification().actions[0].actionIntent).getSavedIntent();
        controller.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertEquals(R.drawable.playbutton, playPauseIcon());
    }

    @Test
    public void normalModeOverlayStopKeepsOneTimer() {
        main.findViewById(R.id.Show_preview).performClick();
        record();
        overlays().get(0).findViewById(R.id.stop_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // In normal mode the overlay's stop_button leaves the main timer counting, at 00:04 two
        // seconds later; after the main button stops it, 00:00 two further seconds on shows no
        // timer left ticking.
        assertEquals("00:04", mainTimer());
        main.findViewById(R.id.mcvPlayPause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00", mainTimer());
    }

    @Test
    public void normalModeOverlayCancelStopsTimer() {
        main.findViewById(R.id.Show_preview).performClick();
        ServiceController<VideoRecorderService> controller = record();
        overlays().get(0).findViewById(R.id.imgCancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Cancel on the overlay makes the service stop itself and resets the main timer and icon.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertEquals("00:00", mainTimer());
        assertEquals(R.drawable.playbutton, playPauseIcon());
    }

    @Test
    public void missingPermissionsAskFirst() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.mcvPlayPause).performClick();
        assertNull(shadowOf(app).getNextStartedService());
        // With audio denied the click requests permissions and starts no service.
        assertTrue(shadowOf(main).getLastRequestedPermission().requestedPermissions.length > 0);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(false);
        main.findViewById(R.id.mcvPlayPause).performClick();
        assertNull(shadowOf(app).getNextStartedService());
        // With permissions granted but overlays off, the click opens the overlay settings screen
        // for a result instead of recording.
        Intent overlaySettings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlaySettings.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // The result comes back cancelled, yet recording starts because overlays are now allowed:
        // the activity rechecks the permission rather than trusting the result code.
        shadowOf(main).receiveResult(overlaySettings, android.app.Activity.RESULT_CANCELED, null);
        idle();
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void swapCameraFlipsSettingAndIcon() {
        AppPref pref = new AppPref(app);
        // Each tap toggles the stored camera between front and back and swaps the CameraImage
        // icon; two taps return to the back camera.
        main.findViewById(R.id.swapCamera).performClick();
        assertEquals("Front Camera", pref.getCameraSetting());
        assertEquals(R.drawable.front, shadowOf(((ImageView) main.findViewById(R.id.CameraImage)).getDrawable()).getCreatedFromResId());
        main.findViewById(R.id.swapCamera).performClick();
        assertEquals("Back Camera", pref.getCameraSetting());
    }
}
