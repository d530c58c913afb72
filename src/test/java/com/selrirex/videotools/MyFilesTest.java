/*
 * Checks the My_file screen against a fake MediaStore that each test installs fresh and fills with
 * real media files under external storage folders. A test adds its files, builds the activity,
 * then reads the shown tab's RecyclerView once its progress bar is gone. The helpers chain
 * together: option opens a row's menu, taps an entry and returns the newest dialog; rename fills
 * and confirms that dialog; list waits for and lays out the recycler so rows can be fetched by
 * position. Assertions cover the intents started, files on disk, and the list reloaded after each
 * rename or delete.
 */
package com.selrirex.videotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrirex.videotools.Activity.Activity_ConverterVideo;
import com.selrirex.videotools.Activity.AudioPlayerActivity;
import com.selrirex.videotools.Activity.CompressActivity;
import com.selrirex.videotools.Activity.Convert_audio;
import com.selrirex.videotools.Activity.ExtractMP3Activity;
import com.selrirex.videotools.Activity.My_file;
import com.selrirex.videotools.Activity.TrimActivity;
import com.selrirex.videotools.Activity.VideoPlayActivity;
import com.selrirex.videotools.Model.Audio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

/** My files: the Videos and Audio tabs over files made by ffmpeg where the tools save them. */
@RunWith(RobolectricTestRunner.class)
public class MyFilesTest {

    /**
     * Replaced in setUp before every test, so store entries and ids do not carry over between
     * tests.
     */
    private TestMediaStore media;

    @Before
    public void setUp() {
        media = TestMediaStore.install();
    }

    /**
     * Returns the folder whether mkdirs created it or it already existed from an earlier call.
     */
    private static File folder(String relativePath) {
        File dir = new File(Environment.getExternalStorageDirectory(), relativePath);
        dir.mkdirs();
        return dir;
    }

    /** A 2 s ffmpeg video listed where ResultActivity saves (Download/BackgroundCapture); returns its content Uri. */
    private String addVideo(String relativePath, String name, long date) {
        // The probed duration of the two-second clip is stored as the entry's duration, and the
        // rows expect "00:02" from it.
        File file = TestMedia.video(folder(relativePath), name, 2, true);
        long id = media.add(file, "video/mp4", TestMedia.durationMs(file), date);
        String uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString();
        // The retriever shadow decodes nothing, so the probed width and height are registered
        // under the same content uri the app opens. The row then expects "320x240".
        ShadowMediaMetadataRetriever.addMetadata(uri, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                TestMedia.probe(file, "-select_streams", "v:0", "-show_entries", "stream=width"));
        ShadowMediaMetadataRetriever.addMetadata(uri, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                TestMedia.probe(file, "-select_streams", "v:0", "-show_entries", "stream=height"));
        return uri;
    }

    /**
     * Audio rows show no resolution, so only the store entry is made.
     */
    private String addAudio(String relativePath, String name, long date) {
        File file = TestMedia.audio(folder(relativePath), name, 2);
        long id = media.add(file, "audio/*", TestMedia.durationMs(file), date);
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id).toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown tab's list once it has loaded (its progress bar gone). */
    private static RecyclerView list(My_file screen, int listId) {
        // Idling first lets the posted load start. waitFor then polls until the list view exists
        // and the progress bar is GONE.
        idle();
        TestMedia.waitFor(() -> screen.findViewById(listId) != null && screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        RecyclerView recycler = screen.findViewById(listId);
        // Without a measure and layout pass the recycler binds no view holders, and row() would
        // find nothing at any position.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    private static View row(RecyclerView recycler, int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the row's menu and taps the option; returns the dialog the option opened, if any. */
    private static Dialog option(RecyclerView recycler, int position, int optionId) {
        // The row menu is itself a dialog and the option is looked up inside it. Whatever the
        // option opens becomes the latest dialog that is returned.
        row(recycler, position).findViewById(R.id.ic_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(optionId).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void rename(RecyclerView recycler, int position, int optionId, String name) {
        // The text field holds the name without its extension. The test expects the original
        // extension to be kept, so "holiday" renames clip.mp4 to holiday.mp4.
        Dialog dialog = option(recycler, position, optionId);
        ((EditText) dialog.findViewById(R.id.edit_video_name)).setText(name);
        dialog.findViewById(R.id.btn_rename).performClick();
        idle();
    }

    /**
     * Reads the activity's own shadow, so only intents started by this screen are seen.
     */
    private static Intent started(My_file screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void listsPlaysRenamesAndDeletesSavedFiles() {
        long date = 1767225600L; // 2026-01-01 00:00 UTC, in seconds as MediaStore keeps it
        // There is one video, an mp3 in Music, and a wav stamped 60 seconds older in Download.
        // Newest-first order therefore puts tone.mp3 before song.wav on the Audio tab.
        String video = addVideo("Download/BackgroundCapture", "clip.mp4", date);
        String tone = addAudio("Music/BackgroundCaptureAudio", "tone.mp3", date);
        addAudio("Download/BackgroundCaptureAudio", "song.wav", date - 60);
        My_file screen = Robolectric.buildActivity(My_file.class).setup().get();

        // Videos tab: the row, playing it, its details.
        RecyclerView videos = list(screen, R.id.video_list);
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals("clip.mp4", text(row(videos, 0), R.id.video_name));
        assertEquals("00:02", text(row(videos, 0), R.id.video_length));
        assertEquals("320x240", text(row(videos, 0), R.id.video_resolutions));
        row(videos, 0).performClick();
        Intent play = started(screen);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getStringExtra("url"));
        // isPath false tells the player that url is a content uri string, not a file path.
        assertFalse(play.getBooleanExtra("isPath", true));

        File clip = new File(folder("Download/BackgroundCapture"), "clip.mp4");
        Dialog details = option(videos, 0, R.id.option_details);
        assertEquals("clip.mp4", text(details.getWindow().getDecorView(), R.id.video_name));
        assertEquals(clip.getPath(), text(details.getWindow().getDecorView(), R.id.video_path));
        // The size is formatted with the app's own helper, so the expected text follows whatever
        // units it uses.
        assertEquals(com.selrirex.videotools.Constants.Utils.formatSize(clip.length()), text(details.getWindow().getDecorView(), R.id.video_size));
        assertEquals("00:02", text(details.getWindow().getDecorView(), R.id.video_duration));
        // MediaStore dates are in seconds, so they are multiplied by 1000 for Date and formatted
        // in the default locale, as the dialog shows them.
        assertEquals(new java.text.SimpleDateFormat("dd MMM yyyy, HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(date * 1000L)),
                text(details.getWindow().getDecorView(), R.id.video_date));

        // Each tool row hands the video on as the picker does.
        int[] tools = {R.id.option_trim, R.id.option_compress, R.id.option_Extrtmp3, R.id.option_Extractror};
        Class<?>[] screens = {TrimActivity.class, CompressActivity.class, ExtractMP3Activity.class, Activity_ConverterVideo.class};
        for (int i = 0; i < tools.length; i++) {
            option(videos, 0, tools[i]);
            Intent tool = started(screen);
            assertEquals(screens[i].getName(), tool.getComponent().getClassName());
            assertEquals(video, ((VideoInformation) tool.getParcelableExtra("model")).getPath());
        }
        // The audio-converter option takes the same video, but hands it on as an AudioInfo
        // instead.
        option(videos, 0, R.id.option_Audioconverter);
        Intent convertSound = started(screen);
        assertEquals(Convert_audio.class.getName(), convertSound.getComponent().getClassName());
        assertEquals(video, ((AudioInfo) convertSound.getParcelableExtra("model")).getPath());

        // Rename keeps the extension and renames the file; the reloaded list shows the new name.
        rename(videos, 0, R.id.option_rename, "holiday");
        File holiday = new File(folder("Download/BackgroundCapture"), "holiday.mp4");
        assertTrue(holiday.exists());
        assertFalse(clip.exists());
        // The list is fetched again because the rename reloads it asynchronously, and rows from
        // the old layout may be stale.
        videos = list(screen, R.id.video_list);
        assertEquals("holiday.mp4", text(row(videos, 0), R.id.video_name));

        // Delete asks for confirmation first; cardDelete is the confirming button in that dialog.
        option(videos, 0, R.id.option_delete).findViewById(R.id.cardDelete).performClick();
        assertFalse(holiday.exists());
        videos = list(screen, R.id.video_list);
        assertEquals(0, videos.getAdapter().getItemCount());
        // With the last video gone, the empty-state view must be visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodata).getVisibility());

        // Audio tab: both audio folders, newest first.
        screen.findViewById(R.id.cardAudio).performClick();
        RecyclerView audio = list(screen, R.id.Audio_list);
        assertEquals(2, audio.getAdapter().getItemCount());
        assertEquals("tone.mp3", text(row(audio, 0), R.id.audioName));
        assertEquals("song.wav", text(row(audio, 1), R.id.audioName));
        row(audio, 0).performClick();
        Intent player = started(screen);
        assertEquals(AudioPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(tone, ((Audio) player.getParcelableExtra("modal")).getAudioUri());

        option(audio, 0, R.id.convert_audio);
        Intent convert = started(screen);
        assertEquals(Convert_audio.class.getName(), convert.getComponent().getClassName());
        assertTrue(convert.getBooleanExtra("isFromConverter", false));
        assertEquals("tone.mp3", ((Audio) convert.getParcelableExtra("Audio")).getName());

        // Row 1 is the wav in Download. The rename keeps ".wav" and leaves the file in the same
        // folder.
        rename(audio, 1, R.id.rename_option, "melody");
        assertTrue(new File(folder("Download/BackgroundCaptureAudio"), "melody.wav").exists());
        audio = list(screen, R.id.Audio_list);
        assertEquals("melody.wav", text(row(audio, 1), R.id.audioName));

        // linOk confirms the audio delete. Once tone.mp3 is gone, melody.wav moves up to position
        // 0.
        option(audio, 0, R.id.delete_option).findViewById(R.id.linOk).performClick();
        assertFalse(new File(folder("Music/BackgroundCaptureAudio"), "tone.mp3").exists());
        audio = list(screen, R.id.Audio_list);
        assertEquals(1, audio.getAdapter().getItemCount());
        assertEquals("melody.wav", text(row(audio, 0), R.id.audioName));
    }

    @Test
    public void listsOnlyTheAppsFoldersAndShowsTheEmptyState() {
        // Files in Movies and Music lie outside the folders the screen reads, so neither tab may
        // list them.
        addVideo("Movies", "camera.mp4", 100);
        addAudio("Music", "album.mp3", 100);
        My_file screen = Robolectric.buildActivity(My_file.class).setup().get();
        assertEquals(0, list(screen, R.id.video_list).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodata).getVisibility());

        // These files are added after the screen is built. They appear only because each tab click
        // reloads its list.
        addVideo("Download/BackgroundCapture", "saved.mp4", 200);
        addAudio("Download/BackgroundCaptureAudio", "converted.wav", 200);
        screen.findViewById(R.id.cardAudio).performClick();
        RecyclerView audio = list(screen, R.id.Audio_list);
        assertEquals(1, audio.getAdapter().getItemCount());
        assertEquals("converted.wav", text(row(audio, 0), R.id.audioName));
        assertEquals(View.GONE, screen.findViewById(R.id.nodata).getVisibility());
        screen.findViewById(R.id.cardVideo).performClick();
        RecyclerView videos = list(screen, R.id.video_list);
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals("saved.mp4", text(row(videos, 0), R.id.video_name));
    }

    @Test
    public void refusedRenameAndCancelledDeleteKeepTheFiles() {
        // first.mp4 has the later date (200 against 100), so it is row 0.
        addVideo("Download/BackgroundCapture", "first.mp4", 200);
        addVideo("Download/BackgroundCapture", "second.mp4", 100);
        File folder = folder("Download/BackgroundCapture");
        My_file screen = Robolectric.buildActivity(My_file.class).setup().get();
        RecyclerView videos = list(screen, R.id.video_list);

        Dialog dialog = option(videos, 0, R.id.option_rename);
        // The field starts with the current name minus its extension.
        assertEquals("first", ((EditText) dialog.findViewById(R.id.edit_video_name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_video_name)).setText("  ");
        dialog.findViewById(R.id.btn_rename).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Enter file name", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Renaming to a name already taken fails with a toast, and both files stay in place.
        rename(videos, 0, R.id.option_rename, "second");
        assertEquals("Can't rename the file", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(new File(folder, "first.mp4").exists());
        assertTrue(new File(folder, "second.mp4").exists());

        // cardCancel dismisses the delete dialog without deleting, so both rows are still listed
        // after the reload.
        option(videos, 1, R.id.option_delete).findViewById(R.id.cardCancel).performClick();
        assertTrue(new File(folder, "second.mp4").exists());
        assertEquals(2, list(screen, R.id.video_list).getAdapter().getItemCount());
    }
}
