/*
 * Robolectric tests of the trim screen that drive it through real touches on its range slider. The
 * video is a real 6 s clip made by ffmpeg and listed in TestMediaStore. Robolectric records
 * startService without running it, so each save test builds VideoService itself from the recorded
 * intent and lets it encode with ffmpeg. The tests then inspect the progress dialog, the
 * broadcasts, the output file and the activities that follow. The thumb positions come from the
 * slider's geometry: the track is the width minus one thumb at each end, and 6000 ms spans the
 * whole track.
 */
package com.selrirex.videotools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.selrirex.videotools.Activity.ResultActivity;
import com.selrirex.videotools.Activity.TrimActivity;
import com.selrirex.videotools.Constants.RangeSlider;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.Model.VideoProperty;
import com.selrirex.videotools.Services.VideoService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TrimTest {

    private TestMediaStore media;
    private File video;
    private Uri videoUri;

    @Before
    public void setUp() {
        // A new provider for each test, since Robolectric gives each test a fresh application and
        // storage folder.
        media = TestMediaStore.install();
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        video = TestMedia.video(movies, "clip.mp4", 6, true);
        // Listed with a 6000 ms duration and date 0; its Uri is the video collection plus the new
        // _id.
        videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media.add(video, "video/mp4", 6000L, 0));
    }

    @Test
    public void trimsChosenRangeInTheServiceThenOpensResult() throws Exception {
        TrimActivity trim = openTrim(videoUri);
        RangeSlider slider = trim.findViewById(R.id.rangeSlider);
        // 4.5 s shows as 00:04 in the end and length labels.
        dragRightThumbTo(trim, slider, 4500);
        assertEquals("00:00", text(trim, R.id.start));
        assertEquals("00:04", text(trim, R.id.end));
        assertEquals("00:04", text(trim, R.id.middle));

        List<Integer> progress = new ArrayList<>();
        // Collects every progress broadcast the service sends, with -1 for one that carries no
        // progress.
        ContextCompat.registerReceiver(app(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(intent.getIntExtra("progress", -1));
            }
        }, new IntentFilter("RECEIVER_ACTIVITY"), ContextCompat.RECEIVER_NOT_EXPORTED);
        trim.findViewById(R.id.cardSave).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Saving only records the service intent, so the test starts the service itself; the
        // screen finishes once the encode is done.
        startService();
        TestMedia.waitFor(trim::isFinishing);

        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progress_bar)).getProgress());
        assertEquals("process complete", ((TextView) dialog.findViewById(R.id.process_txt)).getText().toString());
        assertFalse(dialog.isShowing());
        assertEquals("Video Saved SuccessFully", ShadowToast.getTextOfLatestToast());
        // progress counts against the kept 4.5 s, not the whole clip: ffmpeg's last report comes near the end
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertTrue(progress.toString(), progress.get(progress.size() - 2) > 80);

        Intent result = shadowOf(trim).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("isFromTrim", false));
        File out = new File(result.getStringExtra("path"));
        assertEquals(new File(Utils.getPathTemp(app())), out.getParentFile());
        // The encoded file comes out at 4 s, give or take 0.1, with h264 video and aac audio.
        assertEquals(4.0, Double.parseDouble(TestMedia.probe(out, "-show_entries", "format=duration")), 0.1);
        assertEquals("h264", TestMedia.probe(out, "-select_streams", "v:0", "-show_entries", "stream=codec_name"));
        assertEquals("aac", TestMedia.probe(out, "-select_streams", "a:0", "-show_entries", "stream=codec_name"));
        // The service also copies the result to Download/BackgroundCapture under the same name,
        // byte for byte.
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/BackgroundCapture/" + out.getName());
        assertArrayEquals(Files.readAllBytes(out.toPath()), Files.readAllBytes(saved.toPath()));

        // The result screen: the trimmed file's thumbnail, Save finds it already saved, each app button shares it.
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // Glide's view tag describes the request, and its text names the model, which here is the
        // output path.
        assertTrue(String.valueOf(screen.findViewById(R.id.imgs).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("model=" + out));
        screen.findViewById(R.id.cardSave).performClick();
        assertEquals("File name already Exist!", ShadowToast.getTextOfLatestToast());
        int[] apps = {R.id.whatsapp, R.id.instagram, R.id.facebook, R.id.snapchat};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", "com.twitter.android"};
        for (int i = 0; i < apps.length; i++) {
            screen.findViewById(apps[i]).performClick();
            // Each button starts a chooser, and the wrapped intent targets the package at the same
            // index.
            Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(packages[i], share.getPackage());
        }
    }

    @Test
    public void rightThumbAtTheEndKeepsTheWholeClip() {
        TrimActivity trim = openTrim(videoUri);
        RangeSlider slider = trim.findViewById(R.id.rangeSlider);
        dragRightThumbTo(trim, slider, 3500);
        // Dragging past the end (7000 ms of a 6000 ms clip) leaves the thumb at the end, so the
        // saved end is the full 6000 rather than 7000.
        dragRightThumbTo(trim, slider, 7000);
        assertEquals("00:06", text(trim, R.id.end));
        trim.findViewById(R.id.cardSave).performClick();
        VideoProperty property = shadowOf(app()).getNextStartedService().getParcelableExtra("videoProperty");
        assertEquals(6000, property.getEnd_time());
    }

    @Test
    public void leftThumbStaysOneSecondBeforeTheRightAndSeeksThePreview() {
        TrimActivity trim = openTrim(videoUri);
        RangeSlider slider = trim.findViewById(R.id.rangeSlider);
        dragRightThumbTo(trim, slider, 3500);
        float[] x = slider.getXThumb();
        float track = slider.getWidth() - 2 * slider.getThumbWidth();
        // The left thumb is pulled 3200 ms to the right, past the right thumb at 3500. It stops
        // one second before the right thumb, at about 2500 ms, which reads as 00:02 with a 00:01
        // length.
        drag(trim, slider, x[0] + slider.getThumbWidth() / 2, x[0] + slider.getThumbWidth() / 2 + 3200f / 6000 * track);
        assertEquals("00:02", text(trim, R.id.start));
        assertEquals("00:01", text(trim, R.id.middle));
        trim.findViewById(R.id.cardSave).performClick();
        VideoProperty property = shadowOf(app()).getNextStartedService().getParcelableExtra("videoProperty");
        assertEquals(1000, property.getEnd_time() - property.getStart_time());
        assertEquals(2500, property.getStart_time(), 50);
        long position = ((PlayerView) trim.findViewById(R.id.exo_player)).getPlayer().getCurrentPosition();
        // After the drag the preview has been seeked to the new start, within 50 ms.
        assertEquals(property.getStart_time(), position, 50);
    }

    /** The preview stops at the trim end; play starts it again, and it stops there again. */
    @Test
    public void previewStopsAtTheTrimEndAgainAfterPlay() {
        TrimActivity trim = openTrim(videoUri);
        dragRightThumbTo(trim, trim.findViewById(R.id.rangeSlider), 3500);
        Player player = ((PlayerView) trim.findViewById(R.id.exo_player)).getPlayer();
        // The second pass checks that stopping at the end still works after play has restarted the
        // preview.
        for (int i = 0; i < 2; i++) {
            // 5000 ms lies past the 3500 ms trim end. The player must pause and go back to the
            // start (0) within 100 ms of idling.
            player.seekTo(5000);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertFalse(player.getPlayWhenReady());
            assertEquals(0, player.getCurrentPosition());
            trim.findViewById(R.id.playerPause).performClick();
            assertTrue(player.getPlayWhenReady());
        }
    }

    @Test
    public void cancelStopsFfmpegAndOpensNothing() throws Exception {
        // a source that arrives slowly (a pipe fed over 6 s), so ffmpeg is still running when the user cancels
        File ts = TestMedia.video(video.getParentFile(), "clip.ts", 6, true);
        File fifo = new File(video.getParentFile(), "slow.ts");
        // A named pipe, so ffmpeg reading the row's path gets the clip only as fast as the writer
        // thread feeds it.
        assertEquals(0, new ProcessBuilder("mkfifo", fifo.getPath()).start().waitFor());
        AtomicInteger written = new AtomicInteger();
        Thread writer = new Thread(() -> {
            try (OutputStream out = new FileOutputStream(fifo)) {
                byte[] bytes = Files.readAllBytes(ts.toPath());
                // The clip goes out in 60 slices, one every 100 ms, so about 6 s in all.
                for (int i = 0; i < bytes.length; i += bytes.length / 60) {
                    out.write(bytes, i, Math.min(bytes.length / 60, bytes.length - i));
                    written.incrementAndGet();
                    Thread.sleep(100);
                }
            } catch (IOException | InterruptedException ignored) {
                // ffmpeg has gone
            }
        });
        // Daemon, so a writer blocked on the pipe after ffmpeg has gone cannot keep the JVM alive.
        writer.setDaemon(true);
        writer.start();
        long slow = media.add(fifo, "video/mp4", 6000L, 0); // the row's path is the pipe, its content the clip
        // Reads through the Uri get the finished mp4, while the row's _data path is the slow pipe.
        media.content.put(slow, video);
        Uri slowUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, slow);

        TrimActivity trim = openTrim(slowUri);
        trim.findViewById(R.id.cardSave).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ServiceController<VideoService> service = startService();
        // After more than five slices, about half a second, ffmpeg has started but cannot have
        // finished.
        TestMedia.waitFor(() -> written.get() > 5);
        assertTrue(TestMedia.ffmpegRunning());
        // Back on the progress dialog opens a confirm dialog, and its OK cancels the work.
        dialog.findViewById(R.id.back_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linOk).performClick();
        assertTrue(trim.isFinishing());
        assertEquals(VideoService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        long cancelled = System.currentTimeMillis();
        // The system would destroy the stopped service, so the test does it; ffmpeg must then end
        // within 2 s.
        service.destroy();
        TestMedia.waitFor(() -> !TestMedia.ffmpegRunning());
        assertTrue(System.currentTimeMillis() - cancelled < 2000);
        ShadowLooper.idleMainLooper();
        // The cancelled run is reported as a failure with exit code 255, no result screen opens,
        // and the Temp folder is gone.
        assertEquals("Conversion failed: 255", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(trim).getNextStartedActivity());
        assertFalse(new File(app().getFilesDir(), "Temp").exists());
    }

    private TrimActivity openTrim(Uri uri) {
        // The model carries the Uri and a 6000 ms length whatever clip the Uri names, matching the
        // listed row.
        VideoInformation model = new VideoInformation(uri.toString(), "clip.mp4", 0, 6000, video.lastModified());
        TrimActivity trim = Robolectric.buildActivity(TrimActivity.class, new Intent().putExtra("model", model)).setup().get();
        // Lets the main looper handle what setup posted, so the slider and player are ready before
        // the first drag.
        ShadowLooper.idleMainLooper();
        return trim;
    }

    /** Starts the service the activity asked for, as the system would. */
    private static ServiceController<VideoService> startService() {
        Intent intent = shadowOf(app()).getNextStartedService();
        assertEquals(VideoService.class.getName(), intent.getComponent().getClassName());
        ServiceController<VideoService> controller = Robolectric.buildService(VideoService.class, intent).create();
        // Calls onStartCommand as the system would for a first start (flags 0, start id 1).
        controller.startCommand(0, 1);
        return controller;
    }

    /** Drags the right thumb to where the given time (ms of the 6 s clip) lies; past the end it stops there. */
    private static void dragRightThumbTo(Activity activity, RangeSlider slider, long ms) {
        float thumb = slider.getThumbWidth();
        float x = slider.getXThumb()[1] + thumb / 2;
        // The right thumb's left edge for a time is thumb + ms/6000 × track, so the finger moves
        // from the thumb's centre by that minus its present x. For example, with width 1000 and
        // thumb 40 the track is 920, and 4500 ms puts the edge at 730.
        drag(activity, slider, x, x + (ms / 6000f * (slider.getWidth() - 2 * thumb) + thumb - slider.getXThumb()[1]));
    }

    /** A finger down at fromX, moved to toX and lifted (x inside the view), sent to the window. */
    private static void drag(Activity activity, View view, float fromX, float toX) {
        int[] location = new int[2];
        // The x values are relative to the view, so they are shifted by the view's place in the
        // window. The events then go through the decor view, where normal touch dispatch delivers
        // them to the slider.
        view.getLocationInWindow(location);
        float y = location[1] + view.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, location[0] + fromX, y, 0));
        // Down, move and up are 50 ms apart in event time, all along the view's middle row.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, location[0] + toX, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, location[0] + toX, y, 0));
        // Runs what the slider posted, such as label updates and player seeks, before the caller
        // checks them.
        ShadowLooper.idleMainLooper();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
