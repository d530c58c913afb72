/*
 * Tests VideoPickActivity's All, Album and Browse tabs on media built once per class in a temp
 * directory and registered again before each test. Each test gets a fresh fake MediaStore and
 * retriever shadow. A file's store id is its index in FILES plus one, which lets mediaUri and
 * documentUri rebuild the exact uris the app will open. Both uris get the same metadata. Durations
 * are probed once; a file that cannot be probed maps to null, and its uris make the retriever
 * throw. Browse is simulated by capturing the ACTION_OPEN_DOCUMENT request and answering it
 * through receiveResult with a media-documents uri.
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
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.selrirex.videotools.Activity.Activity_ConverterVideo;
import com.selrirex.videotools.Activity.CompressActivity;
import com.selrirex.videotools.Activity.ExtractMP3Activity;
import com.selrirex.videotools.Activity.TrimActivity;
import com.selrirex.videotools.Activity.VideoPickActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PickVideoTest {
    /**
     * The media documents provider's authority; documentUri builds uris under it, and osSetup
     * registers a provider for it.
     */
    static final String DOCS = "com.android.providers.media.documents";
    static File camera, movies;
    /** Indexed files; a file's MediaStore _id is its position + 1. */
    static final List<File> FILES = new ArrayList<>();
    /**
     * Durations are probed once in makeMedia and reused on every setup. A null value marks a file
     * that could not be read.
     */
    static final Map<File, Long> DURATIONS = new HashMap<>();

    /**
     * A RuntimeException from probing is turned into null, which registerMetadata then treats as
     * unreadable.
     */
    static Long durationMs(File f) {
        try {
            return TestMedia.durationMs(f);
        } catch (RuntimeException e) {
            return null; // unreadable: MediaStore has no duration
        }
    }

    /**
     * Ids follow the order of these calls: sound 1, new 2, mid 3, old 4, broken 5. By modification
     * time, broken is newest (now), then sound, new, mid and old, at 500, 1000, 2000 and 3000
     * seconds older.
     */
    @BeforeClass
    public static void makeMedia() throws IOException {
        File root = Files.createTempDirectory("pick").toFile();
        camera = new File(root, "DCIM/Camera");
        movies = new File(root, "Movies");
        camera.mkdirs();
        movies.mkdirs();
        long now = System.currentTimeMillis();
        // sound.mp4 holds only audio despite its extension. It is listed, but the tools refuse it
        // once it is picked.
        index(TestMedia.audio(camera, "sound.mp4", 1), now - 500_000);
        index(TestMedia.video(camera, "new.mp4", 1, true), now - 1_000_000);
        index(TestMedia.video(movies, "mid.mp4", 1, false), now - 2_000_000);
        index(TestMedia.video(camera, "old.mp4", 2, true), now - 3_000_000);
        // broken.mp4 holds plain text bytes, so probing fails and it ends up with no duration.
        File broken = new File(movies, "broken.mp4");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a video".getBytes());
        }
        index(broken, now);
    }

    /**
     * The folders are removed only after their files, and the temp root last, because delete only
     * removes empty directories.
     */
    @AfterClass
    public static void deleteMedia() {
        FILES.forEach(File::delete);
        camera.delete();
        camera.getParentFile().delete();
        movies.delete();
        movies.getParentFile().delete();
    }

    /**
     * osSetup divides the last-modified time set here by 1000 to get the seconds-based date that
     * MediaStore keeps.
     */
    static void index(File f, long modified) {
        f.setLastModified(modified);
        FILES.add(f);
        DURATIONS.put(f, durationMs(f));
    }

    /**
     * For example, mid.mp4 sits at index 2, so its uri ends in /3. A name not in FILES throws.
     */
    static String mediaUri(String name) {
        for (int i = 0; i < FILES.size(); i++) {
            if (FILES.get(i).getName().equals(name)) {
                return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, i + 1).toString();
            }
        }
        throw new IllegalArgumentException(name);
    }

    /**
     * The document id is "video:" plus the media id, for example "video:3" for mid.mp4.
     */
    static Uri documentUri(String name) {
        return DocumentsContract.buildDocumentUri(DOCS, "video:" + Uri.parse(mediaUri(name)).getLastPathSegment());
    }

    /** What the platform's retriever reads from each file, under the uris the app opens it by. */
    static void registerMetadata(String uri, File f) {
        Long duration = DURATIONS.get(f);
        // For an unreadable file, the retriever throws on any uri registered here, as it would on
        // a device for a corrupt file.
        if (duration == null) {
            ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(uri), new IllegalArgumentException("unreadable"));
            return;
        }
        ShadowMediaMetadataRetriever.addMetadata(uri, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + duration);
        // The has-video key is set only when probing finds a video stream. sound.mp4 lacks it,
        // which is what makes the picker show its error dialog.
        if (TestMedia.probe(f, "-select_streams", "v:0", "-show_entries", "stream=codec_type").contains("video")) {
            ShadowMediaMetadataRetriever.addMetadata(uri, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        }
    }

    TestMediaStore media;

    @Before
    public void osSetup() {
        media = TestMediaStore.install();
        for (File f : FILES) {
            // Every file is registered as video/mp4, including the audio-only and broken ones, so
            // the app has to filter them itself.
            media.add(f, "video/mp4", DURATIONS.get(f), f.lastModified() / 1000);
            registerMetadata(mediaUri(f.getName()), f);
            registerMetadata(documentUri(f.getName()).toString(), f);
        }
        // The media documents provider, as the document picker's uris name it.
        ResolveInfo docs = new ResolveInfo();
        docs.providerInfo = new ProviderInfo();
        docs.providerInfo.authority = DOCS;
        docs.providerInfo.packageName = "com.android.providers.media.module";
        docs.providerInfo.name = "MediaDocumentsProvider";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), docs);
    }

    static VideoPickActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPickActivity.class).putExtra("type", type);
        VideoPickActivity activity = Robolectric.buildActivity(VideoPickActivity.class, intent).setup().get();
        View progress = activity.findViewById(R.id.progressBar);
        // Waits for the first load to finish, then requires the progress bar to be GONE rather
        // than merely INVISIBLE.
        TestMedia.waitFor(() -> progress.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, progress.getVisibility());
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each row's texts, in list order. */
    static List<String> rows(Activity activity, int recyclerId, int textIndex) {
        // The 4000 px tall layout gives every row a bound view holder. Text views are gathered
        // depth-first, so textIndex 0 is a row's name and 1 its duration or count.
        RecyclerView list = activity.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            List<TextView> found = new ArrayList<>();
            collectTexts(row, found);
            texts.add(found.get(textIndex).getText().toString());
        }
        return texts;
    }

    /**
     * The walk is depth-first in child order, so list indexes follow the layout's order of text
     * views.
     */
    static void collectTexts(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    static void clickRow(Activity activity, int recyclerId, int position) {
        // rows() is called only for its measure and layout pass, so the holder at position exists.
        rows(activity, recyclerId, 0);
        ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent browse(Activity activity, String name) {
        click(activity, R.id.cardBrowse);
        click(activity, R.id.btn);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        assertEquals("video/*", request.getType());
        // The grant flags are the ones a document picker's result carries for a persistable uri.
        Intent picked = new Intent().setData(documentUri(name)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void picksVideoFromAllAlbumAndBrowse() {
        VideoPickActivity activity = open(0);

        // All: newest first, the unreadable file (no duration) left out, durations shown.
        assertEquals(Arrays.asList("sound.mp4", "new.mp4", "mid.mp4", "old.mp4"), rows(activity, R.id.recyclerAll, 0));
        assertEquals(Arrays.asList("00:01", "00:01", "00:01", "00:02"), rows(activity, R.id.recyclerAll, 1));

        // Album: one row per folder with its count; a folder shows its own videos; back returns to the folders.
        click(activity, R.id.cardAlbum);
        // Camera holds sound, new and old, giving 3; Movies holds only mid, giving 1.
        assertEquals(Arrays.asList("Camera", "Movies"), rows(activity, R.id.recyclerAlbum, 0));
        assertEquals(Arrays.asList("3", "1"), rows(activity, R.id.recyclerAlbum, 1));
        clickRow(activity, R.id.recyclerAlbum, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlAll).getVisibility());
        assertEquals(Arrays.asList("sound.mp4", "new.mp4", "old.mp4"), rows(activity, R.id.recyclerAll, 0));
        // Back from inside a folder returns to the album list without finishing the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlAlbum).getVisibility());
        assertFalse(activity.isFinishing());
        // The Movies folder's only row is mid.mp4. Type 0 opens CompressActivity with it.
        clickRow(activity, R.id.recyclerAlbum, 1);
        clickRow(activity, R.id.recyclerAll, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompressActivity.class.getName(), started.getComponent().getClassName());
        VideoInformation model = started.getParcelableExtra("model");
        assertEquals(mediaUri("mid.mp4"), model.getPath());
        assertEquals("mid.mp4", model.getVideoName());
        // A 100 ms tolerance allows for the encoded length differing from exactly one second.
        assertEquals(1000, model.getDuration(), 100);
        // List picks carry no isFromBrowse extra at all; only the Browse path adds it.
        assertFalse(started.hasExtra("isFromBrowse"));

        // Browse: the picked document, with its file's name, size and duration.
        started = browse(activity, "new.mp4");
        assertEquals(CompressActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isFromBrowse", false));
        model = started.getParcelableExtra("model");
        assertEquals(documentUri("new.mp4").toString(), model.getPath());
        assertEquals("new.mp4", model.getVideoName());
        // The size comes from the file on disk behind the document uri.
        assertEquals(new File(camera, "new.mp4").length(), model.getSize());
        assertEquals(1000, model.getDuration(), 100);

        // A folder left through the All tab: back leaves the screen.
        click(activity, R.id.cardAlbum);
        clickRow(activity, R.id.recyclerAlbum, 0);
        click(activity, R.id.cardAll);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The newest video lies at the storage root, where MediaStore gives no bucket name: it gets an album of its own. */
    @Test
    public void videoAtTheStorageRootGetsItsOwnAlbum() {
        // This entry is stamped 10 s after now, newer than any other, so its album comes first. It
        // shows an empty name because the root has no bucket name.
        File root = TestMedia.video(Environment.getExternalStorageDirectory(), "root.mp4", 1, false);
        media.add(root, "video/mp4", 1000L, System.currentTimeMillis() / 1000 + 10);
        VideoPickActivity activity = open(0);
        click(activity, R.id.cardAlbum);
        assertEquals(Arrays.asList("", "Camera", "Movies"), rows(activity, R.id.recyclerAlbum, 0));
        assertEquals(Arrays.asList("1", "3", "1"), rows(activity, R.id.recyclerAlbum, 1));
    }

    @Test
    public void eachTypeOpensItsTool() {
        // Indexed by type: 0 compress, 1 trim, 2 converter, 3 MP3 extraction.
        Class<?>[] tools = {CompressActivity.class, TrimActivity.class, Activity_ConverterVideo.class, ExtractMP3Activity.class};
        for (int type = 1; type <= 3; type++) {
            VideoPickActivity activity = open(type);
            // Position 3 in the All list is old.mp4.
            clickRow(activity, R.id.recyclerAll, 3);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(tools[type].getName(), started.getComponent().getClassName());
            assertEquals(mediaUri("old.mp4"), ((VideoInformation) started.getParcelableExtra("model")).getPath());

            started = browse(activity, "old.mp4");
            assertEquals(tools[type].getName(), started.getComponent().getClassName());
            // Types 1 and 2 mark browse picks with isFromBrowse true; type 3 does not.
            assertEquals(type != 3, started.getBooleanExtra("isFromBrowse", false));
        }
        // Any other type is MP3 extraction.
        VideoPickActivity activity = open(7);
        clickRow(activity, R.id.recyclerAll, 1);
        assertEquals(ExtractMP3Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fileWithoutVideoTrackShowsErrorDialog() {
        VideoPickActivity activity = open(1);
        // No tool starts. An error dialog appears instead, and cardDelete dismisses it.
        clickRow(activity, R.id.recyclerAll, 0); // sound.mp4: audio only
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cardDelete).performClick();
        assertFalse(dialog.isShowing());

        // The same audio-only file picked through Browse is also refused, with the dialog shown
        // again.
        assertNull(browse(activity, "sound.mp4"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
