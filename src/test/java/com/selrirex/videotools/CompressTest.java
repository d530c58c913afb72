package com.selrirex.videotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {

    /**
     * MediaStore as the OS would answer it: rows over files the test indexes, and rows the app
     * inserts, stored under external storage at their RELATIVE_PATH. A row's _id is its index + 1.
     */
    public static class MediaProvider extends ContentProvider {
        static final List<File> FILES = new ArrayList<>();
        static final List<String> RELATIVE = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < FILES.size(); i++) {
                File f = FILES.get(i);
                if ((uri.getLastPathSegment().matches("\\d+") && ContentUris.parseId(uri) != i + 1)
                        || (args != null && args.length == 2 && !(RELATIVE.get(i) != null
                        && RELATIVE.get(i).contains(args[0].replace("%", "")) && f.getName().equals(args[1])))) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    String name = projection[c];
                    row[c] = name.equals(MediaStore.MediaColumns._ID) ? (Object) (i + 1L)
                            : name.equals(MediaStore.MediaColumns.DATA) ? f.getPath()
                            : name.equals(MediaStore.MediaColumns.DISPLAY_NAME) ? f.getName()
                            : name.equals(MediaStore.MediaColumns.SIZE) ? (Object) f.length() : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String relative = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/";
            File dir = new File(Environment.getExternalStoragePublicDirectory(""), relative);
            dir.mkdirs();
            File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            FILES.add(file);
            RELATIVE.add(relative);
            Uri row = ContentUris.withAppendedId(uri, FILES.size());
            // the row's content is written to its file (Robolectric's file descriptors need java.io opened)
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        /** Indexes a file as a MediaStore video; returns the model VideoPickActivity would send. */
        static VideoInformation index(File f) {
            FILES.add(f);
            RELATIVE.add(null);
            Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, FILES.size());
            metadata(f, DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri));
            return new VideoInformation(uri.toString(), f.getName(), 0, metadata(f), f.lastModified());
        }
    }

    /** What the OS's media metadata reader reports for f (under its path and the given sources); returns the duration. */
    static long metadata(File f, DataSource... more) {
        String[] size = TestMedia.probe(f, "-select_streams", "v:0", "-show_entries", "stream=width,height").split("\\s+");
        long duration = Math.round(Double.parseDouble(TestMedia.probe(f, "-show_entries", "format=duration")) * 1000);
        List<DataSource> sources = new ArrayList<>(List.of(more));
        sources.add(DataSource.toDataSource(f.getPath()));
        for (DataSource source : sources) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + duration);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        }
        return duration;
    }

    static File dir;

    @Before
    public void setUp() throws IOException {
        MediaProvider.FILES.clear();
        MediaProvider.RELATIVE.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        dir = Files.createTempDirectory("compress").toFile();
        TestMedia.forgetFileProviderRoots();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Idles the main looper until done holds (ffmpeg runs on its own thread). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs a ConvertScreenActivity to its end and starts the ResultActivity it opens. */
    static ResultActivity runToResult(Intent convertIntent) {
        ConvertScreenActivity convert = start(ConvertScreenActivity.class, convertIntent);
        waitFor(convert::isFinishing);
        Intent result = shadowOf(convert).getNextStartedActivity();
        metadata(new File(result.getStringExtra("outputPath")));
        return start(ResultActivity.class, result);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the compress screen on model, taps Compress and the quality row; returns the intent it hands on. */
    static Intent compressIntent(VideoInformation model, int row) {
        CompressActivity compress = Robolectric.buildActivity(CompressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompressActivity.class).putExtra("model", model)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        compress.findViewById(R.id.compressVideo).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        assertTrue(compress.isFinishing());
        return shadowOf(compress).getNextStartedActivity();
    }

    @Test
    public void compressesAtEachQuality() {
        VideoInformation model = MediaProvider.index(TestMedia.video(dir, "clip.mp4", 2, true));
        int[] rows = {R.id.Full_HD, R.id.HD, R.id.SD};
        String[] sizes = {"288x216", "240x180", "160x120"};
        for (int i = 0; i < rows.length; i++) {
            ResultActivity result = runToResult(compressIntent(model, rows[i]));
            File out = new File(result.getIntent().getStringExtra("outputPath"));
            assertEquals(sizes[i].replace("x", "\n"), TestMedia.probe(out, "-select_streams", "v:0", "-show_entries", "stream=width,height"));
            assertEquals(Utils.formatSize(new File(dir, "clip.mp4").length()), text(result, R.id.txtSizeOriginal));
            assertEquals(Utils.formatSize(out.length()), text(result, R.id.txtSizeCompressed));
            assertEquals("320x240", text(result, R.id.txtResolutionOriginal));
            assertEquals(sizes[i], text(result, R.id.txtResolutionCompressed));
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BackgroundCapture/" + out.getName());
            assertEquals(out.length(), saved.length());

            result.findViewById(R.id.imgPlay).performClick();
            VideoPlayActivity play = start(VideoPlayActivity.class, shadowOf(result).getNextStartedActivity());
            Player player = ((PlayerView) play.findViewById(R.id.exo_player)).getPlayer();
            assertEquals(Uri.fromFile(out), player.getCurrentMediaItem().localConfiguration.uri);
        }
    }

    /** Progress reaches the screen while ffmpeg runs; cancel in the quit dialog stops ffmpeg and leaves. */
    @Test
    public void showsProgressAndCancels() {
        Intent intent = compressIntent(MediaProvider.index(TestMedia.video(dir, "long.mp4", 4, true)), R.id.HD);
        ArrayList<String> command = intent.getStringArrayListExtra("Command");
        command.add(0, "-re"); // reads the clip at its own pace, so the run lasts as long as the clip
        ConvertScreenActivity convert = start(ConvertScreenActivity.class, intent.putStringArrayListExtra("Command", command));
        waitFor(() -> ((ProgressBar) convert.findViewById(R.id.progressBar)).getProgress() > 0);
        assertTrue(text(convert, R.id.txtx).matches("[1-9]\\d? %"));

        convert.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardCancel).performClick();
        assertTrue(convert.isFinishing());
        waitFor(() -> ProcessHandle.current().children().noneMatch(p -> p.info().command().orElse("").endsWith("ffmpeg")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(convert).getNextStartedActivity());
    }

    /** Half of 426 is odd: the scaled size must still be even, which x264 needs. */
    @Test
    public void compressesOddHalfWidth() {
        File odd = new File(dir, "odd.mp4");
        assertEquals(0, FFmpeg.execute(new String[]{"-y", "-i", TestMedia.video(dir, "clip.mp4", 1, false).getPath(), "-vf", "scale=426:240", odd.getPath()}));
        ResultActivity result = runToResult(compressIntent(MediaProvider.index(odd), R.id.SD));
        assertEquals("212x120", text(result, R.id.txtResolutionCompressed));
    }

    /** Save checks the folder the automatic save wrote to, so no second copy; share hands out a FileProvider uri. */
    @Test
    public void resultSavesOnceAndShares() {
        ResultActivity result = runToResult(compressIntent(MediaProvider.index(TestMedia.video(dir, "clip.mp4", 1, true)), R.id.SD));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BackgroundCapture");
        result.findViewById(R.id.cardSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("File name already Exist!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, folder.list().length);

        result.findViewById(R.id.cardShare).performClick();
        Intent share = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.selrirex.videotools.provider", uri.getAuthority());
    }
}
