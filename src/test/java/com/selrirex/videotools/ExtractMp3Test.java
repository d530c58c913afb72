/*
 * Robolectric tests for extracting an MP3 from a video. ExtractMP3Activity, opened on a MediaStore
 * video row, asks for a name and starts VideoMp3Convert. VideoMp3Convert runs ffmpeg into the temp
 * folder and then opens AudioPlayerActivity. There the file plays through Media3 and can be saved
 * into Music/BackgroundCaptureAudio or shared. Other tests cover an empty name, a video with no
 * sound, cancelling ffmpeg mid-run, and stopping position updates when the screen closes. Snackbar
 * and toast texts are read from the shown views, and snackbars are polled until they appear
 * because saving finishes asynchronously.
 */
package com.selrirex.videotools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.selrirex.videotools.Activity.AudioPlayerActivity;
import com.selrirex.videotools.Activity.ExtractMP3Activity;
import com.selrirex.videotools.Activity.VideoMp3Convert;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.Model.Audio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExtractMp3Test {

    private TestMediaStore media;
    private File movies;

    @Before
    public void setUp() {
        media = TestMediaStore.install();
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        // Run before each test, after the Movies folder is created.
        TestMedia.forgetFileProviderRoots();
    }

    @Test
    public void extractsNamedMp3ThenPlaysAndSavesIt() throws Exception {
        ExtractMP3Activity extract = openExtract();
        nameAndSave(extract, "song");

        Intent convertIntent = shadowOf(extract).getNextStartedActivity();
        assertEquals(VideoMp3Convert.class.getName(), convertIntent.getComponent().getClassName());
        VideoMp3Convert convert = Robolectric.buildActivity(VideoMp3Convert.class, convertIntent).setup().get();
        // VideoMp3Convert finishes itself once ffmpeg's run ends.
        TestMedia.waitFor(convert::isFinishing);

        File mp3 = new File(Utils.getPathTemp(convert), "song.mp3");
        assertEquals("mp3", TestMedia.probe(mp3, "-show_entries", "format=format_name"));
        assertEquals("audio", TestMedia.probe(mp3, "-show_entries", "stream=codec_type"));
        // The output must last about as long as the 3 s source video, within 0.1 s.
        assertEquals(3.0, Double.parseDouble(TestMedia.probe(mp3, "-show_entries", "format=duration")), 0.1);

        Intent playerIntent = shadowOf(convert).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), playerIntent.getComponent().getClassName());
        // Metadata for the mp3 can only be registered now that conversion has created it; 3000 ms
        // gives the "00:03" checked below.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(mp3.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        AudioPlayerActivity player = Robolectric.buildActivity(AudioPlayerActivity.class, playerIntent).setup().get();
        assertEquals("song.mp3", text(player, R.id.videoName));
        assertEquals(Utils.formatSize(mp3.length()), text(player, R.id.videoSize));
        assertEquals("00:03", text(player, R.id.videoDuration));
        Player exo = ((PlayerView) player.findViewById(R.id.exo_player)).getPlayer();
        // The player must reach READY and have playWhenReady set, so playback starts without a
        // tap.
        TestMedia.waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);
        assertTrue(exo.getPlayWhenReady());
        assertEquals(3000, exo.getDuration(), 100);

        player.findViewById(R.id.cardSave).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "Music/BackgroundCaptureAudio/song.mp3");
        TestMedia.waitFor(() -> "Audio Extracted Successfully !".equals(snackbarText(player)));
        // The saved file must be a byte-for-byte copy of the temp mp3.
        assertArrayEquals(Files.readAllBytes(mp3.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void saveNeedsOnlyThePathAndSaysWhenNothingWasCopied() throws Exception {
        File mp3 = TestMedia.audio(new File(Utils.getPathTemp(app())), "tone.mp3", 1);
        // Only VIDEO_PATH is given, with no "modal" extra; the save must work from that path
        // alone.
        AudioPlayerActivity player = Robolectric.buildActivity(AudioPlayerActivity.class, new Intent()
                .putExtra(Utils.VIDEO_PATH, new VideoInformation(mp3.getPath(), "tone.mp3", mp3.length(), 1000, 0))).setup().get();
        player.findViewById(R.id.cardSave).performClick();
        TestMedia.waitFor(() -> snackbarText(player) != null);
        assertEquals("Audio Extracted Successfully !", snackbarText(player));
        // snackbars queue app-wide: let this one go before the next shows
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(snackbarText(player));
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        assertArrayEquals(Files.readAllBytes(mp3.toPath()), Files.readAllBytes(new File(music, "BackgroundCaptureAudio/tone.mp3").toPath()));

        // an audio that is not in the temp folder has nothing to copy from there
        File other = TestMedia.audio(music, "other.mp3", 1);
        AudioPlayerActivity otherPlayer = Robolectric.buildActivity(AudioPlayerActivity.class, new Intent()
                .putExtra("modal", new Audio("other.mp3", other.length(), 1000, other.getPath(), 0))).setup().get();
        otherPlayer.findViewById(R.id.cardSave).performClick();
        TestMedia.waitFor(() -> snackbarText(otherPlayer) != null);
        assertEquals("Audio not saved !", snackbarText(otherPlayer));
        assertFalse(new File(music, "BackgroundCaptureAudio/other.mp3").exists());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(snackbarText(otherPlayer));
    }

    @Test
    public void closingStopsThePositionUpdates() {
        ActivityController<ExtractMP3Activity> controller = Robolectric.buildActivity(ExtractMP3Activity.class, extractIntent()).setup();
        TextView position = controller.get().findViewById(R.id.currentPos);
        // After destroy, clearing the text and advancing the clock 100 ms shows whether any
        // position update is still scheduled; one that ran would rewrite the text.
        controller.pause().stop().destroy();
        position.setText("");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("", position.getText().toString());
    }

    @Test
    public void emptyNameIsRefused() {
        ExtractMP3Activity extract = openExtract();
        nameAndSave(extract, "   ");
        assertEquals("Please enter filename", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(extract).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareSendsTheExtractedFile() throws Exception {
        File mp3 = TestMedia.audio(new File(Utils.getPathTemp(app())), "tone.mp3", 1);
        AudioPlayerActivity player = Robolectric.buildActivity(AudioPlayerActivity.class, new Intent()
                .putExtra("modal", new Audio("tone.mp3", mp3.length(), 1000, mp3.getPath(), 0))
                .putExtra(Utils.VIDEO_PATH, new VideoInformation(mp3.getPath(), "tone.mp3", mp3.length(), 1000, 0)))
                .setup().get();
        player.findViewById(R.id.linShare).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        // The started intent is a chooser; the actual send intent is wrapped inside it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // read only: closing the stream trips Robolectric's descriptor release on this JDK
        InputStream in = player.getContentResolver().openInputStream(stream);
        assertArrayEquals(Files.readAllBytes(mp3.toPath()), in.readAllBytes());
    }

    @Test
    public void videoWithoutSoundFailsWithoutOpeningThePlayer() {
        // false makes a video with no audio track, so extracting audio must fail.
        File silent = TestMedia.video(movies, "silent.mp4", 1, false);
        VideoMp3Convert convert = Robolectric.buildActivity(VideoMp3Convert.class,
                convertIntent(silent.getPath(), "silent.mp3")).setup().get();
        TestMedia.waitFor(convert::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Conversion failed"));
        // A failed conversion shows a "Conversion failed" toast and opens no player.
        assertNull(shadowOf(convert).getNextStartedActivity());
    }

    @Test
    public void cancelStopsFfmpegAndOpensNothing() {
        // The empty source is unused: the command is replaced next by one reading a lavfi sine
        // source, which still writes to the same output path.
        Intent intent = convertIntent("", "long.mp3");
        // a source that plays out in real time, so ffmpeg is still running when the user cancels
        intent.putStringArrayListExtra(Utils.FF_COMMAND, new ArrayList<>(Arrays.asList("-y", "-re", "-f", "lavfi",
                "-i", "sine=duration=30", "-vn", intent.getStringExtra(Utils.OUTPUT_VIDEO_PATH))))
                .putExtra("duration", 30000L);
        VideoMp3Convert convert = Robolectric.buildActivity(VideoMp3Convert.class, intent).setup().get();
        TextView percent = convert.findViewById(R.id.txtx);
        // Leaving "0 %" shows ffmpeg has started, so the cancel below interrupts a live run.
        TestMedia.waitFor(() -> !"0 %".equals(percent.getText().toString()));
        convert.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardCancel).performClick();
        assertTrue(convert.isFinishing());
        // Toasts are cleared so that only those shown after the cancel are checked.
        ShadowToast.reset();
        TestMedia.waitFor(() -> !TestMedia.ffmpegRunning());
        // Runs anything ffmpeg's end posted to the main thread; it must show no toast and start no
        // activity.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(convert).getNextStartedActivity());
    }

    /** Opens the screen as the picker does on Q+, with the MediaStore row of a 3 s video with sound. */
    private ExtractMP3Activity openExtract() {
        return Robolectric.buildActivity(ExtractMP3Activity.class, extractIntent()).setup().get();
    }

    private Intent extractIntent() {
        // Each call generates a new 3 s clip with sound and adds a new MediaStore row for it.
        File video = TestMedia.video(movies, "clip.mp4", 3, true);
        Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media.add(video, "video/mp4", 3000L, 0));
        VideoInformation model = new VideoInformation(videoUri.toString(), "clip.mp4", 0, 3000, video.lastModified());
        return new Intent().putExtra("model", model);
    }

    private static void nameAndSave(ExtractMP3Activity extract, String name) {
        extract.findViewById(R.id.extractMP3Button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameOfFile)).setText(name);
        dialog.findViewById(R.id.save).performClick();
        // Runs main-thread work posted by the save click before the caller checks toasts and
        // started activities.
        ShadowLooper.idleMainLooper();
    }

    private Intent convertIntent(String source, String name) {
        String out = new File(Utils.getPathTemp(app()), name).getPath();
        // -y overwrites an existing output, and -vn drops the video stream, so only audio reaches
        // the mp3.
        return new Intent().putStringArrayListExtra(Utils.FF_COMMAND,
                        new ArrayList<>(Arrays.asList("-y", "-i", source, "-vn", out)))
                .putExtra(Utils.TITLE, Utils.convertVideoToMp3)
                .putExtra(Utils.VIDEO_PATH, source)
                .putExtra("duration", 1000L)
                .putExtra(Utils.OUTPUT_VIDEO_PATH, out);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String snackbarText(Activity activity) {
        TextView view = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // null when no snackbar is showing; the tests use this to wait for one to appear and to
        // confirm it has gone.
        return view == null ? null : view.getText().toString();
    }
}
