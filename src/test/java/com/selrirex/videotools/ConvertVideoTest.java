/*
 * Robolectric tests for video format conversion through Activity_ConverterVideo, and for
 * ConvertScreenActivity started directly as a service-style command. setUp points RxJava's io
 * scheduler at the trampoline scheduler, so work scheduled on io runs on the calling thread, and
 * tearDown resets the plugins so other tests keep the real schedulers. The tests share
 * CompressTest's media store field and its index and runToResult helpers. Each output is
 * identified by a probe string built from container, codecs and, for the MP4/QuickTime family, the
 * major brand.
 */
package com.selrirex.videotools;

import static com.selrirex.videotools.CompressTest.runToResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.selrirex.videotools.Activity.Activity_ConverterVideo;
import com.selrirex.videotools.Activity.ConvertScreenActivity;
import com.selrirex.videotools.Activity.ResultActivity;
import com.selrirex.videotools.Model.VideoProperty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ConvertVideoTest {
    /**
     * ffmpeg reports this one container name for mp4, mov and 3gp alike, so probe adds the major
     * brand tag to tell them apart.
     */
    static final String MOV_FAMILY = "mov,mp4,m4a,3gp,3g2,mj2";
    File dir;

    @Before
    public void setUp() throws IOException {
        CompressTest.media = TestMediaStore.install();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A fresh temporary folder per test holds the generated source videos.
        dir = Files.createTempDirectory("convert").toFile();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Opens the converter on model, picks the format row and taps Convert. */
    static Activity_ConverterVideo convert(VideoInformation model, int format) {
        // format is the view id of a format row; setup() runs the screen up to resume before the
        // clicks.
        Activity_ConverterVideo screen = Robolectric.buildActivity(Activity_ConverterVideo.class,
                new Intent(RuntimeEnvironment.getApplication(), Activity_ConverterVideo.class).putExtra("model", model)).setup().get();
        screen.findViewById(R.id.formateSelected).performClick();
        screen.findViewById(format).performClick();
        screen.findViewById(R.id.compressVideo).performClick();
        return screen;
    }

    static String probe(File f) {
        String container = TestMedia.probe(f, "-show_entries", "format=format_name");
        String codecs = TestMedia.probe(f, "-select_streams", "v:0", "-show_entries", "stream=codec_name") + " "
                + TestMedia.probe(f, "-select_streams", "a:0", "-show_entries", "stream=codec_name");
        // For example, an mp4 output reads MOV_FAMILY + " h264 aac isom"; an mkv reads
        // "matroska,webm h264 aac", with no brand.
        return container + " " + codecs + (container.equals(MOV_FAMILY) ? " " + TestMedia.probe(f, "-show_entries", "format_tags=major_brand") : "");
    }

    @Test
    public void convertsToEachFormat() {
        VideoInformation mp4 = CompressTest.index(TestMedia.video(dir, "clip.mp4", 2, true));
        VideoInformation mov = CompressTest.index(TestMedia.video(dir, "clip.mov", 2, true));
        // rows and expected are parallel arrays: the i-th format row must produce the i-th probe
        // string.
        int[] rows = {R.id.avi, R.id.mkv, R.id.gp3, R.id.webm, R.id.mp4, R.id.flv, R.id.mov};
        String[] expected = {"avi mpeg4 mp3", "matroska,webm h264 aac", MOV_FAMILY + " h264 aac 3gp6", "matroska,webm vp8 vorbis",
                MOV_FAMILY + " h264 aac isom", "flv flv1 aac", MOV_FAMILY + " h264 aac qt"};
        for (int i = 0; i < rows.length; i++) {
            // The mp4 target uses the mov source, because converting to the source's own extension
            // is refused.
            Activity_ConverterVideo screen = convert(rows[i] == R.id.mp4 ? mov : mp4, rows[i]);
            ResultActivity result = runToResult(shadowOf(screen).getNextStartedActivity());
            File out = new File(result.getIntent().getStringExtra("outputPath"));
            assertEquals(expected[i], probe(out));
            // The size card stays hidden on the result screen after a conversion.
            assertEquals(View.GONE, result.findViewById(R.id.cardSize).getVisibility());
            // A copy of the output must also be saved under Downloads/BackgroundCapture with the
            // same length.
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BackgroundCapture/" + out.getName());
            assertEquals(out.length(), saved.length());
        }
    }

    @Test
    public void serviceCommandKeepsPathsWithSpaces() {
        // Spaces in both folder and file names; the command passes each path as one array element,
        // so it is not split on spaces.
        File folder = new File(dir, "my clips");
        folder.mkdirs();
        File in = TestMedia.video(folder, "clip one.mp4", 1, true);
        File out = new File(folder, "clip two.mkv");
        VideoProperty property = new VideoProperty();
        property.setTotal_duration(1000);
        ConvertScreenActivity screen = Robolectric.buildActivity(ConvertScreenActivity.class, new Intent()
                .putExtra("fromService", true).putExtra("videoProperty", property).putExtra("OutpuPath", out.getPath())
                .putExtra("Command", new String[]{"-i", in.getPath(), "-c", "copy", out.getPath()})).setup().get();
        TestMedia.waitFor(screen::isFinishing);
        assertEquals("Saved video SuccessFully", ShadowToast.getTextOfLatestToast());
        // A stream copy into .mkv keeps h264 and aac in a matroska container.
        assertEquals("matroska,webm h264 aac", probe(out));
    }

    @Test
    public void refusesTheSourceExtension() {
        Activity_ConverterVideo screen = convert(CompressTest.index(TestMedia.video(dir, "clip.mp4", 1, true)), R.id.mp4);
        // Runs the posted main-thread work so the refusal toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You can't change format with same fileName extension", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
