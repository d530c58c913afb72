/*
 * Robolectric tests of the compress flow, from CompressActivity through ConvertScreenActivity to
 * ResultActivity and on to playback, run on clips made by TestMedia. index lists a clip in a
 * TestMediaStore and registers its size and duration with the shadow metadata reader. runToResult
 * does the same for each output so the result screen can read it. compressIntent opens the
 * compress screen and picks a quality row, and start checks that an intent names the expected
 * activity before building it. setUp gives each test a fresh store and temp folder and makes Rx io
 * work run inline, which tearDown undoes.
 */
package com.selrirex.videotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import org.robolectric.RuntimeEnvironment;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.selrirex.videotools.Activity.CompressActivity;
import com.selrirex.videotools.Activity.ConvertScreenActivity;
import com.selrirex.videotools.Activity.ResultActivity;
import com.selrirex.videotools.Activity.VideoPlayActivity;
import com.selrirex.videotools.Constants.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {

    /**
     * Replaced in each setUp so entries do not carry over between tests; static so the static
     * helpers can reach it.
     */
    static TestMediaStore media;

    /** Lists a file as a MediaStore video; returns the model VideoPickActivity would send. */
    static VideoInformation index(File f) {
        // media.add returns the new row's id, which becomes the last segment of the video content
        // uri.
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media.add(f, "video/mp4", null, 0));
        // Registers metadata under the content uri as well as the file path, so either way of
        // opening the clip yields values.
        metadata(f, DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri));
        // The model carries the content uri string, not the file path, plus the duration that
        // metadata returns.
        return new VideoInformation(uri.toString(), f.getName(), 0, metadata(f), f.lastModified());
    }

    /** What the OS's media metadata reader reports for f (under its path and the given sources); returns the duration. */
    static long metadata(File f, DataSource... more) {
        // probe prints width and height separated by whitespace, so a 320x240 clip gives size[0]
        // as 320 and size[1] as 240.
        String[] size = TestMedia.probe(f, "-select_streams", "v:0", "-show_entries", "stream=width,height").split("\\s+");
        long duration = TestMedia.durationMs(f);
        // Copied into an ArrayList because List.of is immutable and the path source is appended
        // next.
        List<DataSource> sources = new ArrayList<>(List.of(more));
        sources.add(DataSource.toDataSource(f.getPath()));
        for (DataSource source : sources) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
            // The duration is stored as decimal milliseconds text.
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + duration);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        }
        return duration;
    }

    static File dir;

    @Before
    public void setUp() throws IOException {
        media = TestMediaStore.install();
        // Trampoline runs each io task at once on the calling thread, so background work in the
        // screens has finished when a click returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A new folder per test keeps same-named clips such as clip.mp4 apart between tests.
        dir = Files.createTempDirectory("compress").toFile();
        TestMedia.forgetFileProviderRoots();
    }

    @After
    public void tearDown() {
        // Also removes the queuing io handler that dialogOpenedBeforeTheSizesAreKnown installs.
        RxJavaPlugins.reset();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull(intent);
        // Fails early if the app opened a different activity; a null component makes this line
        // throw instead.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs a ConvertScreenActivity to its end and starts the ResultActivity it opens. */
    static ResultActivity runToResult(Intent convertIntent) {
        ConvertScreenActivity convert = start(ConvertScreenActivity.class, convertIntent);
        // Waits for the convert screen to finish itself; the activity it started last is then the
        // result screen.
        TestMedia.waitFor(convert::isFinishing);
        Intent result = shadowOf(convert).getNextStartedActivity();
        // The output is a new file, so its metadata must be registered before ResultActivity reads
        // its resolution.
        metadata(new File(result.getStringExtra("outputPath")));
        return start(ResultActivity.class, result);
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if that view is not a TextView, and NullPointerException if no
        // view has the id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the compress screen on model, taps Compress and the quality row; returns the intent it hands on. */
    static Intent compressIntent(VideoInformation model, int row) {
        CompressActivity compress = Robolectric.buildActivity(CompressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompressActivity.class).putExtra("model", model)).setup().get();
        // Runs queued main-thread work so anything the screen posted during setup is done before
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
        compress.findViewById(R.id.compressVideo).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        // Choosing a row must close the compress screen, otherwise no convert intent was handed
        // on.
        assertTrue(compress.isFinishing());
        return shadowOf(compress).getNextStartedActivity();
    }

    @Test
    public void compressesAtEachQuality() {
        VideoInformation model = index(TestMedia.video(dir, "clip.mp4", 2, true));
        int[] rows = {R.id.Full_HD, R.id.HD, R.id.SD};
        String[] sizes = {"1920x1440", "1280x960", "854x640"}; // the sizes the dialog lists for 320x240
        // Each pass compresses the same clip again and walks the result and play screens for that
        // quality.
        for (int i = 0; i < rows.length; i++) {
            ResultActivity result = runToResult(compressIntent(model, rows[i]));
            File out = new File(result.getIntent().getStringExtra("outputPath"));
            // probe prints the two numbers on separate lines, so 1920x1440 is compared as 1920,
            // newline, 1440.
            assertEquals(sizes[i].replace("x", "\n"), TestMedia.probe(out, "-select_streams", "v:0", "-show_entries", "stream=width,height"));
            assertEquals(Utils.formatSize(new File(dir, "clip.mp4").length()), text(result, R.id.txtSizeOriginal));
            assertEquals(Utils.formatSize(out.length()), text(result, R.id.txtSizeCompressed));
            assertEquals("320x240", text(result, R.id.txtResolutionOriginal));
            assertEquals(sizes[i], text(result, R.id.txtResolutionCompressed));
            // A copy of the output under the same name must exist in Downloads/BackgroundCapture,
            // with the same length.
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BackgroundCapture/" + out.getName());
            assertEquals(out.length(), saved.length());

            result.findViewById(R.id.imgPlay).performClick();
            VideoPlayActivity play = start(VideoPlayActivity.class, shadowOf(result).getNextStartedActivity());
            Player player = ((PlayerView) play.findViewById(R.id.exo_player)).getPlayer();
            // The player must hold the output file itself, as a file uri.
            assertEquals(Uri.fromFile(out), player.getCurrentMediaItem().localConfiguration.uri);
        }
    }

    /** Progress reaches the screen while ffmpeg runs; cancel in the quit dialog stops ffmpeg and leaves. */
    @Test
    public void showsProgressAndCancels() {
        Intent intent = compressIntent(index(TestMedia.video(dir, "long.mp4", 4, true)), R.id.HD);
        ArrayList<String> command = intent.getStringArrayListExtra("Command");
        command.add(0, "-re"); // reads the clip at its own pace, so the run lasts as long as the clip
        ConvertScreenActivity convert = start(ConvertScreenActivity.class, intent.putStringArrayListExtra("Command", command));
        // Waits until the bar has moved, so the percentage label has been written at least once.
        TestMedia.waitFor(() -> ((ProgressBar) convert.findViewById(R.id.progressBar)).getProgress() > 0);
        // The label must be 1 to 99 followed by a space and a percent sign, e.g. 37 %; 0 and 100
        // fail the match.
        assertTrue(text(convert, R.id.txtx).matches("[1-9]\\d? %"));

        // Back opens the quit dialog rather than leaving; its cancel card ends the run.
        convert.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardCancel).performClick();
        assertTrue(convert.isFinishing());
        // Waits until no child process whose command ends in ffmpeg remains, showing that the
        // encode was stopped and not left running.
        TestMedia.waitFor(() -> ProcessHandle.current().children().noneMatch(p -> p.info().command().orElse("").endsWith("ffmpeg")));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, no result screen may have been opened by a late completion.
        assertNull(shadowOf(convert).getNextStartedActivity());
    }

    /** 426x240 to 854 wide gives a height of 481: it is made even, which x264 needs. */
    @Test
    public void compressesToAnEvenHeight() {
        File odd = new File(dir, "odd.mp4");
        // ffmpeg must return 0 while making the 426x240 clip for the test to go on.
        assertEquals(0, FFmpeg.execute(new String[]{"-y", "-i", TestMedia.video(dir, "clip.mp4", 1, false).getPath(), "-vf", "scale=426:240", odd.getPath()}));
        ResultActivity result = runToResult(compressIntent(index(odd), R.id.SD));
        // 854 wide keeps the 426:240 ratio at about 481.1 high, which becomes the even value 482.
        assertEquals("854x482", text(result, R.id.txtResolutionCompressed));
    }

    /** The dialog opened before the background pass has sized its rows: nothing breaks, a row works once they are known. */
    @Test
    public void dialogOpenedBeforeTheSizesAreKnown() {
        // Collects io tasks in a list instead of running them, so the size pass stays pending
        // until the test releases it.
        List<Runnable> pass = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(pass::add));
        VideoInformation model = index(TestMedia.video(dir, "clip.mp4", 1, false));
        CompressActivity compress = Robolectric.buildActivity(CompressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompressActivity.class).putExtra("model", model)).setup().get();
        compress.findViewById(R.id.compressVideo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Two seconds of main-thread time pass while the sizes are still unknown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.findViewById(R.id.HD).performClick();
        // A click before the sizes are known must neither leave the screen nor throw.
        assertFalse(compress.isFinishing());

        // Runs the held background work, then idles the main looper so its results reach the open
        // dialog.
        pass.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.HD).performClick();
        List<String> command = shadowOf(compress).getNextStartedActivity().getStringArrayListExtra("Command");
        // For the 320x240 clip, HD asks for 1280x960, the same size compressesAtEachQuality
        // expects.
        assertEquals("scale=1280:960", command.get(command.indexOf("-vf") + 1));
    }

    /** Save checks the folder the automatic save wrote to, so no second copy; share hands out a FileProvider uri. */
    @Test
    public void resultSavesOnceAndShares() {
        ResultActivity result = runToResult(compressIntent(index(TestMedia.video(dir, "clip.mp4", 1, true)), R.id.SD));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BackgroundCapture");
        result.findViewById(R.id.cardSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Save finds a file with that name already in the folder and shows this toast; a count of
        // one proves no second copy was made.
        assertEquals("File name already Exist!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, folder.list().length);

        result.findViewById(R.id.cardShare).performClick();
        // Share starts a chooser, so the actual share intent is nested in it under EXTRA_INTENT.
        Intent share = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream uri must come from the app's FileProvider authority, not be a file path.
        assertEquals("com.selrirex.videotools.provider", uri.getAuthority());
    }
}
