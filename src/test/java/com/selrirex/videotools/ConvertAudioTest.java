/*
 * Robolectric tests for the audio conversion flow, from the AudioConverter list through
 * Convert_audio to ConvertScreenActivity, run on real tone files that ffmpeg generates. Each file
 * is registered in a fake media store, and the retriever and player shadows get matching metadata,
 * so the screens read the same duration and type wherever they look. Activities are built one at a
 * time from the intents the previous screen recorded, and results travel back only through
 * receiveResult. setUp must run before any helper: it installs the media store, registers the DOCS
 * documents provider and creates the Music folder. Outputs are checked by probing the files saved
 * under Downloads/BackgroundCaptureAudio.
 */
package com.selrirex.videotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrirex.videotools.Activity.AudioConverter;
import com.selrirex.videotools.Activity.ConvertScreenActivity;
import com.selrirex.videotools.Activity.Convert_audio;
import com.selrirex.videotools.databinding.ActivityAudioConverterBinding;
import com.selrirex.videotools.databinding.ActivityConvertAudioBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** Convert audio: AudioConverter -> Convert_audio -> ConvertScreenActivity, on files made by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class ConvertAudioTest {

    /**
     * Authority used both for the registered provider and for the document URIs built in addAudio
     * and browseTakesThePickedDocument, so the metadata keys and picker results refer to the same
     * documents.
     */
    private static final String DOCS = "com.android.providers.media.documents";
    private Context context;
    /**
     * Fake media store installed fresh in each setUp; add returns the row id that the content URIs
     * and document ids are built from.
     */
    private TestMediaStore media;
    /**
     * Folder whose name the album tests expect to see as an album title.
     */
    private File music;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        media = TestMediaStore.install();
        // The system picker's media documents provider, known to the package manager as a documents provider.
        ProviderInfo docs = new ProviderInfo();
        docs.authority = DOCS;
        docs.packageName = context.getPackageName();
        docs.name = "MediaDocumentsProvider";
        shadowOf(context.getPackageManager()).addOrUpdateProvider(docs);
        // The filter is attached to the component named by packageName and name, so it must use
        // the same values as the ProviderInfo above.
        shadowOf(context.getPackageManager()).addIntentFilterForProvider(new ComponentName(docs.packageName, docs.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
    }

    /** An ffmpeg tone listed in the media provider; the retriever and player read what the OS would. */
    private String addAudio(File dir, String name, long dateModified) {
        // The last argument is the tone length; 2 gives the "00:02" that
        // listsGroupsAndConvertsToEachFormat reads from the row.
        File file = TestMedia.audio(dir, name, 2);
        // The duration is measured from the generated file, so the provider row and the shadows
        // agree with what ffmpeg actually wrote.
        long durationMs = TestMedia.durationMs(file);
        // dateModified decides list order, newest first: with 1000, 2000 and 3000 the file added
        // at 3000 is row 0.
        long id = media.add(file, "audio/*", durationMs, dateModified);
        String uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id).toString();
        // The retriever shadow matches data sources exactly, so the same metadata goes under the
        // file path, the MediaStore URI and the documents URI; a lookup by any of the three forms
        // then succeeds.
        for (String source : new String[]{file.getPath(), uri, DocumentsContract.buildDocumentUri(DOCS, "audio:" + id).toString()}) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        }
        // Without media info for the path, the player shadow has nothing to prepare; the second
        // MediaInfo argument is a preparation delay of zero.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        // Returns the MediaStore content URI string; fromList and the browse test build on it.
        return uri;
    }

    private static View row(RecyclerView recycler, int position) {
        // A RecyclerView creates view holders only after measure and layout, so the fixed
        // 1080x1920 pass is needed; a position off that first screen has no holder, and itemView
        // then throws a NullPointerException.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView recycler, int position, int id) {
        // Reads the text of the view with the given id inside the laid-out row at that position.
        return ((TextView) row(recycler, position).findViewById(id)).getText().toString();
    }

    private AudioConverter openConverter() {
        // setup() drives the activity through create, start and resume.
        AudioConverter converter = Robolectric.buildActivity(AudioConverter.class).setup().get();
        ActivityAudioConverterBinding binding = binding(converter);
        // The lists are filled only once the progress bar leaves VISIBLE, so the tests read
        // adapters after this wait and not before.
        TestMedia.waitFor(() -> binding.progressBar.getVisibility() != View.VISIBLE);
        return converter;
    }

    private static ActivityAudioConverterBinding binding(AudioConverter converter) {
        // The binding is recovered from its root view, rlContainer.
        return DataBindingUtil.getBinding(converter.findViewById(R.id.rlContainer));
    }

    private static ActivityConvertAudioBinding binding(Convert_audio screen) {
        // This screen's binding root is the first child of the content frame.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Picks the format, saves under the name; returns the dialog (still open when the name is refused). */
    private static Dialog convert(Convert_audio screen, String format, String name) {
        ActivityConvertAudioBinding binding = binding(screen);
        // Opens the format choices; the next line clicks the choice whose view id has the same
        // name as format, so format strings must match ids in the layout.
        binding.formateSelected.performClick();
        screen.findViewById(screen.getResources().getIdentifier(format, "id", screen.getPackageName())).performClick();
        binding.Convertaudio.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // When the screen refuses before asking for a name, getLatestDialog can be null, or an
        // earlier dialog that is no longer showing; the name is typed only into a dialog that is
        // showing.
        if (dialog != null && dialog.isShowing()) {
            ((EditText) dialog.findViewById(R.id.edit_video_name)).setText(name);
            dialog.findViewById(R.id.btn_rename).performClick();
        }
        return dialog;
    }

    /** Runs ConvertScreenActivity with the intent Convert_audio launched, until ffmpeg's callback finishes it. */
    private static ConvertScreenActivity runConversion(Intent intent) {
        ConvertScreenActivity screen = Robolectric.buildActivity(ConvertScreenActivity.class, intent).setup().get();
        // The assertion turns a conversion that never finishes into a failure with a readable
        // message.
        TestMedia.waitFor(screen::isFinishing);
        assertTrue("conversion did not finish", screen.isFinishing());
        return screen;
    }

    private File saved(String fileName) {
        // Where a successful conversion is expected to leave its output:
        // Downloads/BackgroundCaptureAudio under external storage.
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/BackgroundCaptureAudio/" + fileName);
    }

    @Test
    public void listsGroupsAndConvertsToEachFormat() throws Exception {
        File recordings = new File(Environment.getExternalStorageDirectory(), "Recordings");
        recordings.mkdirs();
        // The dates make tone.m4a newest (row 0), memo.wav second and old.mp3 last; Music holds
        // two files and Recordings one.
        addAudio(music, "old.mp3", 1000);
        addAudio(recordings, "memo.wav", 2000);
        addAudio(music, "tone.m4a", 3000);

        AudioConverter converter = openConverter();
        ActivityAudioConverterBinding binding = binding(converter);
        // All: every file, newest first, with its length
        assertEquals(3, binding.recyclerAll.getAdapter().getItemCount());
        assertEquals("tone.m4a", text(binding.recyclerAll, 0, R.id.audioName));
        assertEquals("memo.wav", text(binding.recyclerAll, 1, R.id.audioName));
        assertEquals("00:02", text(binding.recyclerAll, 0, R.id.audioDuration));

        // Album: grouped by folder with counts; an album shows its own files
        binding.cardAlbum.performClick();
        // Two albums, Music and Recordings; Music comes first with count 2, and Recordings has 1.
        assertEquals(2, binding.recyclerAlbum.getAdapter().getItemCount());
        assertEquals("Music", text(binding.recyclerAlbum, 0, R.id.txtAudioName));
        assertEquals("2", text(binding.recyclerAlbum, 0, R.id.txtAlbumCount));
        assertEquals("1", text(binding.recyclerAlbum, 1, R.id.txtAlbumCount));
        // Opening the Music album switches back to the All list, now filtered to its two files,
        // newest first.
        row(binding.recyclerAlbum, 0).performClick();
        assertEquals(View.VISIBLE, binding.rlAll.getVisibility());
        assertEquals(2, binding.recyclerAll.getAdapter().getItemCount());
        assertEquals("tone.m4a", text(binding.recyclerAll, 0, R.id.audioName));

        row(binding.recyclerAll, 0).performClick();
        // The row starts Convert_audio for a result, and that intent is reused for each format
        // below.
        ShadowActivity.IntentForResult toConvert = shadowOf(converter).getNextStartedActivityForResult();
        assertEquals(Convert_audio.class.getName(), toConvert.intent.getComponent().getClassName());

        // Each pair is a format id and the codec name expected in the output; null marks the one
        // format whose conversion must fail.
        String[][] formats = {{"wav", "pcm_s16le"}, {"aac", "aac"}, {"ogg", "vorbis"}, {"amr", null}, {"mp3", "mp3"},
                {"flac", "flac"}, {"opus", "opus"}, {"oga", "vorbis"}};
        Convert_audio screen = null;
        for (String[] format : formats) {
            // Each conversion finishes its Convert_audio, so a new screen is built from the same
            // intent for every format.
            screen = Robolectric.buildActivity(Convert_audio.class, toConvert.intent).setup().get();
            assertEquals("tone.m4a", binding(screen).layout.title.getText().toString());
            convert(screen, format[0], "song");
            ShadowActivity.IntentForResult toRun = shadowOf(screen).getNextStartedActivityForResult();
            ConvertScreenActivity running = runConversion(toRun.intent);
            // isConverted in the result must be true exactly when a codec is expected; format[0]
            // names the failing format in the assertion message.
            assertEquals(format[0], format[1] != null, shadowOf(running).getResultIntent().getBooleanExtra("isConverted", false));
            if (format[1] == null) {
                // Debian's ffmpeg has no AMR-NB encoder: the screen says the conversion failed
                assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Conversion failed: "));
                assertFalse(saved("song.amr").exists());
            } else {
                assertEquals("Conversion successfully", ShadowToast.getTextOfLatestToast());
                // The probe must name the expected codec, e.g. "vorbis" for both ogg and oga.
                assertEquals(format[0], format[1], TestMedia.probe(saved("song." + format[0]), "-show_entries", "stream=codec_name"));
            }
            // The conversion result is handed back by hand, and Convert_audio must then finish.
            shadowOf(screen).receiveResult(toRun.intent, shadowOf(running).getResultCode(), shadowOf(running).getResultIntent());
            assertTrue(screen.isFinishing());
        }
        // The last result goes back through the list screen, which closes too
        shadowOf(converter).receiveResult(toConvert.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(converter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(converter).getResultCode());
        assertTrue(shadowOf(converter).getResultIntent().getBooleanExtra("isConverted", false));
    }

    @Test
    public void filesAtTheStorageRootFormTheirOwnAlbum() {
        File root = Environment.getExternalStorageDirectory();
        // Dates 3000, 2000 and 1000 put first.mp3, tone.mp3 and last.mp3 in that order in the All
        // list.
        addAudio(root, "first.mp3", 3000);
        addAudio(music, "tone.mp3", 2000);
        addAudio(root, "last.mp3", 1000); // the OS names no bucket for a file at the storage root

        ActivityAudioConverterBinding binding = binding(openConverter());
        assertEquals(3, binding.recyclerAll.getAdapter().getItemCount());
        binding.cardAlbum.performClick();
        // The two root files form a single album, counted 2 and listed first, and Music with one
        // file comes second.
        assertEquals(2, binding.recyclerAlbum.getAdapter().getItemCount());
        assertEquals("2", text(binding.recyclerAlbum, 0, R.id.txtAlbumCount));
        assertEquals("Music", text(binding.recyclerAlbum, 1, R.id.txtAudioName));
        assertEquals("1", text(binding.recyclerAlbum, 1, R.id.txtAlbumCount));
    }

    /** What the list screen sends for a row. */
    private Intent fromList(String uri, String name) {
        // Intent as sent by the list screen: isFromConverter false and the row's AudioInfo under
        // "model".
        return new Intent(context, Convert_audio.class).putExtra("isFromConverter", false)
                .putExtra("model", new AudioInfo(uri, name, 0, 2000, 0));
    }

    @Test
    public void refusesTheSourceFormatAndAnEmptyName() {
        Convert_audio screen = Robolectric.buildActivity(Convert_audio.class, fromList(addAudio(music, "old.mp3", 1000), "old.mp3")).setup().get();

        // The source is already mp3, so picking mp3 is refused with a toast before any name dialog
        // opens.
        convert(screen, "mp3", "song");
        assertEquals("You can't change format with same fileName extension", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A name of only spaces counts as empty: the dialog stays open and no conversion activity
        // is started.
        Dialog dialog = convert(screen, "wav", "  ");
        assertEquals("Enter valid fileName!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void sameNameAgainConvertsAgain() throws Exception {
        Intent intent = fromList(addAudio(music, "tone.m4a", 1000), "tone.m4a");
        // The second pass saves under the same name the first pass used, and must still report
        // success.
        for (int i = 0; i < 2; i++) {
            Convert_audio screen = Robolectric.buildActivity(Convert_audio.class, intent).setup().get();
            convert(screen, "flac", "song");
            runConversion(shadowOf(screen).getNextStartedActivity());
            assertEquals("Conversion successfully", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void browseTakesThePickedDocument() throws Exception {
        String uri = addAudio(music, "picked.mp3", 1000);
        // Document URI for the same media row, in the form the system picker returns for the media
        // documents provider.
        Uri document = DocumentsContract.buildDocumentUri(DOCS, "audio:" + ContentUris.parseId(Uri.parse(uri)));
        AudioConverter converter = openConverter();
        // Browse mode first, then the button that fires ACTION_OPEN_DOCUMENT for audio.
        binding(converter).cardBrowse.performClick();
        binding(converter).btn.performClick();
        Intent pick = shadowOf(converter).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("audio/*", pick.getType());

        shadowOf(converter).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(document)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        Intent toConvert = shadowOf(converter).getNextStartedActivity();
        // A picked document that resolves to a file starts Convert_audio directly, flagged as
        // coming from browse.
        assertTrue(toConvert.getBooleanExtra("isFromBrowse", false));
        // a document with no file behind it, e.g. from a cloud provider, gets the error dialog
        binding(converter).btn.performClick();
        shadowOf(converter).receiveResult(shadowOf(converter).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.cloud/document/1")).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The intent from the first, resolvable pick is the one converted here.
        Convert_audio screen = Robolectric.buildActivity(Convert_audio.class, toConvert).setup().get();
        assertEquals("picked.mp3", binding(screen).layout.title.getText().toString());

        convert(screen, "wav", "picked");
        String[] command = shadowOf(screen).getNextStartedActivityForResult().intent.getStringArrayExtra("Command");
        // The second command element is the input, and it must be the file on disk behind the
        // document, not the document URI.
        assertEquals(new File(music, "picked.mp3").getPath(), command[1]);
    }

    @Test
    public void unreadableFileShowsTheErrorDialog() throws Exception {
        addAudio(music, "tone.mp3", 2000);
        File broken = new File(music, "broken.mp3");
        // Three arbitrary bytes: a file no decoder can read.
        java.nio.file.Files.write(broken.toPath(), new byte[]{1, 2, 3});
        // Listed with duration 0, and the retriever is told to throw for its URI.
        long id = media.add(broken, "audio/*", 0L, 1000);
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id).toString()), new IllegalArgumentException());

        AudioConverter converter = openConverter();
        ActivityAudioConverterBinding binding = binding(converter);
        // The All list shows only the readable tone, while the Music album below still reaches the
        // broken file as row 1.
        assertEquals(1, binding.recyclerAll.getAdapter().getItemCount());
        binding.cardAlbum.performClick();
        row(binding.recyclerAlbum, 0).performClick();
        row(binding.recyclerAll, 1).performClick();
        // Tapping the broken file opens the error dialog instead of a converter, and its delete
        // card closes that dialog.
        assertNull(shadowOf(converter).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cardDelete).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAfterReturningToAllClosesTheScreen() throws Exception {
        addAudio(music, "tone.mp3", 1000);
        AudioConverter converter = openConverter();
        ActivityAudioConverterBinding binding = binding(converter);
        binding.cardAlbum.performClick();
        row(binding.recyclerAlbum, 0).performClick();
        // After album to All by the card, back closes the screen instead of returning to the album
        // list.
        binding.cardAll.performClick();
        converter.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(converter.isFinishing());
    }
}
