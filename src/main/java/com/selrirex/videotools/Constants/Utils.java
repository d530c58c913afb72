/*
 * Gathers shared constants and static helpers. The metadata readers each open their own
 * MediaMetadataRetriever through setDataSource, which takes a plain path or a content/file Uri
 * string. Each reader releases the retriever in finally and turns any failure into 0, {0, 0} or
 * false. Tool output lives in the private Temp folder and is later copied to public storage: from
 * Android Q into a MediaStore row made by insertMedia, below Q into a folder followed by a media
 * scan. Helpers without a Context parameter use MyApp's stored application context, so they need
 * the Application's onCreate to have run.
 */
package com.selrirex.videotools.Constants;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shared constants and helpers: formatting, media metadata, folders, saving into public storage,
 * links and the rate-us dialog.
 */
public class Utils {

    public static final String PRIVACY_POLICY_URL = "https://www.example.com/videotools/privacy-policy";
    public static final String TERMS_OF_SERVICE_URL = "https://www.example.com/videotools/terms-of-service";
    public static final String DISCLOSURE_DIALOG_DESC = "Video Tools uses the camera and microphone only to record videos in the background recorder, "
            + "and reads your videos and audio files only to compress, trim, convert and extract audio from the files you choose. "
            + "Results are saved on your device in the Download and Music folders. Your files are not uploaded or shared unless you share them yourself. "
            + "By continuing you agree to the Terms of Service and the Privacy Policy.";

    /**
     * Public folders below Download, written as "/Name" so they can follow
     * Environment.DIRECTORY_DOWNLOADS directly.
     */
    public static final String BACKGROUNDRECORDER_Video = "/BackgroundCapture";
    /**
     * getPathAudio appends this folder to the Music directory, not to Download.
     */
    public static final String BACKGROUNDRECORDER_Audio = "/BackgroundCaptureAudio";

    // Intent extra keys
    public static final String FF_COMMAND = "ff_command";
    /**
     * Keys for Intent extras; the sender and the receiving screen must use the same constant.
     */
    public static final String TITLE = "title";
    public static final String VIDEO_PATH = "video_path";
    public static final String OUTPUT_VIDEO_PATH = "output_video_path";
    public static final String REQ_CODE = "req_code";

    public static final String convertVideoToMp3 = "Video To mp3";

    public static boolean isLockOn(Context context) {
        // True only for a secure lock such as a PIN, pattern or password, not for a swipe lock. A
        // missing service gives false.
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }

    public static void openUrl(Context context, String url) {
        try {
            // Opens the text in whatever app handles ACTION_VIEW. When no app does, a toast is
            // shown instead of letting the exception escape.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to open the link", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for a rating. "Rate now" records the rate-us action and opens the store page.
     */
    public static void showDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate us")
                .setMessage("If you enjoy using this app, please take a moment to rate it.")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    // The rate-us action is recorded before any launch, so it is stored whichever
                    // way the page then opens.
                    AppPref.setRateUsAction(activity, true);
                    try {
                        // The store app's scheme is tried first. When no app handles it, the web
                        // page for the same package name is opened through openUrl.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    }
                })
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Milliseconds as "MM:SS", or "HH:MM:SS" from one hour on, e.g. 75000 gives "01:15". The
     * text is also passed to ffmpeg's -ss and -to, which read both forms.
     */
    public static String formatTime(long millis) {
        // Integer division drops the leftover milliseconds, e.g. 3725999 ms gives 3725 s, which is
        // 1 h, 2 min and 5 s, so "01:02:05".
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language, so the text stays
            // usable as a command-line time.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Bytes as text, e.g. 1536 gives "1.5 KB".
     */
    public static String formatSize(long size) {
        // Zero and negative sizes give "0 B", which also keeps log10 from receiving a value that
        // isn't positive.
        if (size <= 0) {
            return "0 B";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the whole number of 1024 powers in size. For 5000000, 6.70 / 3.01 is
        // about 2.2, so 2 groups: 5000000 / 1048576 = 4.77, shown as "4.8 MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The pattern keeps at most one decimal and groups thousands with the separators of the
        // device's default locale.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Opens a file path or a content/file Uri string.
     */
    private static void setDataSource(MediaMetadataRetriever retriever, Context context, String path) {
        // Strings with a content: or file: prefix are parsed into a Uri and opened through the
        // context. Everything else is opened as a file path.
        if (path.startsWith("content:") || path.startsWith("file:")) {
            retriever.setDataSource(context, Uri.parse(path));
        } else {
            retriever.setDataSource(path);
        }
    }

    public static void release(MediaMetadataRetriever retriever) {
        try {
            // Wrapped so that a failure while freeing can't replace the value the callers' try
            // blocks return.
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Duration in ms of a file path or content Uri string, 0 when it can't be read.
     */
    public static long getDurationFile(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setDataSource(retriever, context, path);
            // Duration is reported in milliseconds as text. A null value means the key is absent,
            // and a file that can't be opened or parsed ends in the catch, so both give 0.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            // finally releases the retriever on every path, including the returns above.
            release(retriever);
        }
    }

    public static long getTimingFile(Context context, String path) {
        // Gives the same value as getDurationFile.
        return getDurationFile(context, path);
    }

    public static long getBitrate(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setDataSource(retriever, context, path);
            // Bitrate is reported in bits per second; an absent or unreadable value gives 0.
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            return bitrate == null ? 0 : Long.parseLong(bitrate);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            release(retriever);
        }
    }

    /**
     * {width, height} of a video, {0, 0} when it can't be read. With rotate set, a video stored
     * rotated by 90 or 270 degrees reports its size as displayed.
     */
    private static int[] getVideoSize(Context context, String path, boolean rotate) {
        int[] size = {0, 0};
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setDataSource(retriever, context, path);
            // Integer.parseInt throws on a null value, e.g. when there is no video track. The
            // catch then keeps what was set so far: {0, 0}, or {width, 0} when only the height is
            // missing.
            size[0] = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            size[1] = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // Only 90 and 270 swap the sides: a 1920x1080 recording with rotation 90 gives {1080,
            // 1920}, while 0 and 180 keep the stored order.
            if (rotate && ("90".equals(rotation) || "270".equals(rotation))) {
                size = new int[]{size[1], size[0]};
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            release(retriever);
        }
        return size;
    }

    public static int[] getVideoResolution(Context context, Uri uri) {
        // Without rotation this gives the stored size, not the displayed one. A content Uri goes
        // through the Uri branch of setDataSource.
        return getVideoSize(context, uri.toString(), false);
    }

    public static int getVideoWidth(Context context, String path, boolean rotate) {
        // Each of the width and height helpers opens the file anew, so reading both dimensions
        // costs two retrievals.
        return getVideoSize(context, path, rotate)[0];
    }

    public static int getVideoHeight(Context context, String path, boolean rotate) {
        return getVideoSize(context, path, rotate)[1];
    }

    /**
     * Size in bytes of a content Uri, or of a file given as a file Uri or a plain path.
     */
    public static long getFileSize(Context context, Uri uri) {
        // Content Uris are asked for OpenableColumns.SIZE. A missing row or column, a null value
        // or a query error gives 0.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (index >= 0 && !cursor.isNull(index)) {
                        return cursor.getLong(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
        // A file Uri gives its path, and the text of any other Uri is taken as a path. File.length
        // gives 0 for a file that doesn't exist.
        String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        return new File(path).length();
    }

    public static String getRealPathFromURI(Uri contentUri) {
        // Uses the application context stored by MyApp. The result is null whenever
        // FileUtils.getPath can't resolve the Uri.
        return FileUtils.getPath(MyApp.getAppContext(), contentUri);
    }

    public static String getPath(Context context, Uri uri) {
        return FileUtils.getPath(context, uri);
    }

    /**
     * Target widths of the compress dialog (FHD, HD, SD) for portrait or square videos.
     */
    public static List<Integer> portraitWidths() {
        // Returns a new mutable list on each call, so a caller may change it without affecting
        // other callers.
        return new ArrayList<>(Arrays.asList(1080, 720, 480));
    }

    /**
     * Target widths of the compress dialog (FHD, HD, SD) for landscape videos.
     */
    public static List<Integer> landscapeWidths() {
        return new ArrayList<>(Arrays.asList(1920, 1280, 854));
    }

    /**
     * The app's private work folder, created if missing. Tool outputs are written here before
     * they are saved to public storage.
     */
    public static String getPathTemp(Context context) {
        // The folder is Temp inside the app's private files directory. It is created when absent
        // so that callers can write to the returned path right away.
        File dir = new File(context.getFilesDir(), "Temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getOutputFilePath(Context context, String fileName) {
        // Only builds the path inside Temp, creating the folder if needed; the file itself isn't
        // created.
        return new File(getPathTemp(context), fileName).getAbsolutePath();
    }

    public static boolean deleteTempFolder(Context context) {
        // Returns whether Temp itself was deleted. It is false when Temp didn't exist or when a
        // child couldn't be removed, since a folder must be empty to be deleted.
        return deleteRecursive(new File(context.getFilesDir(), "Temp"));
    }

    private static boolean deleteRecursive(File file) {
        // listFiles gives null for a plain file, so recursion stops there and only delete runs.
        // Children are removed first so that each folder is empty when its own delete comes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }

    /**
     * Folder for saved audio: from Android Q a MediaStore RELATIVE_PATH under Music (the audio
     * collection accepts no Download path); below Q the absolute folder, created if missing.
     */
    public static String getPathAudio() {
        // From Q the value is a MediaStore RELATIVE_PATH, not a file path, for use with saveAudio;
        // nothing is created on disk here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Environment.DIRECTORY_MUSIC + BACKGROUNDRECORDER_Audio;
        }
        // Below Q the absolute folder is created when absent.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), BACKGROUNDRECORDER_Audio);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * MediaStore RELATIVE_PATH of saved videos, e.g. "Download/BackgroundCapture".
     */
    public static String getVideoRelativePath() {
        return Environment.DIRECTORY_DOWNLOADS + BACKGROUNDRECORDER_Video;
    }

    /**
     * The same video folder as an absolute path, for Android versions below Q.
     */
    public static File getPublicRootPath() {
        // Only builds the File; makeFolder is what creates it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), BACKGROUNDRECORDER_Video);
    }

    public static File makeFolder() {
        // Creates the pre-Q video folder when absent and returns it as the destination for
        // copyFileToInternalStorageBelow29.
        File dir = getPublicRootPath();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static Uri saveVideo(Context context, String displayName, String relativePath, long size) throws IOException {
        // The wildcard MIME types only separate video from audio; the concrete type isn't derived
        // from the file.
        return insertMedia(context, displayName, relativePath, size, "video/*");
    }

    public static Uri saveAudio(Context context, String displayName, String relativePath, long size) throws IOException {
        return insertMedia(context, displayName, relativePath, size, "audio/*");
    }

    /**
     * Creates a MediaStore row in relativePath and checks that it can be written; the caller
     * copies the content in afterwards. A row that can't be opened is deleted again.
     */
    private static Uri insertMedia(Context context, String displayName, String relativePath, long size, String mimeType) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        OutputStream outputStream = null;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            contentValues.put(MediaStore.MediaColumns.SIZE, size);
            // The row goes into the generic external Files collection, and RELATIVE_PATH chooses
            // its folder. That column exists only from Android Q, so this route is for Q and
            // later.
            uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }
            // The stream is opened only to prove the new row is writable and is closed again in
            // finally. The content is written later through a second open.
            outputStream = resolver.openOutputStream(uri);
            if (outputStream == null) {
                throw new IOException("Failed to get output stream.");
            }
        } catch (IOException e) {
            if (uri != null) {
                // On failure the half-made row is deleted before the exception is rethrown, so the
                // caller is never handed a row it can't write.
                resolver.delete(uri, null, null);
            }
            throw e;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
        return uri;
    }

    /**
     * Copies the file at srcPath into uri.
     */
    public static void copyFileToInternalStorage(Context context, Uri uri, String srcPath) {
        try (InputStream inputStream = new FileInputStream(srcPath);
             OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
            // Copies in 1 KB chunks until read returns -1 at the end of the file.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Any error, including a null stream from openOutputStream, is only logged. The caller
            // gets no signal, and a partial copy may remain in the row.
            Log.e("Exception", "File copy error", e);
        }
    }

    /**
     * Copies the file at srcPath to dir/displayName and has it scanned into MediaStore.
     */
    public static void copyFileToInternalStorageBelow29(Context context, String srcPath, String displayName, File dir) {
        // An existing file with the same name in dir is overwritten, because FileOutputStream
        // truncates it.
        File outputFile = new File(dir, displayName);
        try (InputStream inputStream = new FileInputStream(srcPath);
             OutputStream outputStream = new FileOutputStream(outputFile)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("Exception", "File copy error", e);
            // On a failed copy the media scan is skipped.
            return;
        }
        refreshFiles(context, outputFile);
    }

    /**
     * Copies a finished video into Download/BackgroundCapture: through MediaStore from Android Q,
     * straight into the folder below it.
     */
    public static void saveVideosToDevice(File file) {
        // Uses the stored application context, since no Context is passed in.
        Context context = MyApp.getAppContext();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // saveVideo creates the row with the file's name and length, and the bytes are
                // copied in afterwards. An IOException from saveVideo skips the copy and is
                // printed by the catch below.
                copyFileToInternalStorage(context, saveVideo(context, file.getName(), getVideoRelativePath(), file.length()), file.getAbsolutePath());
            } else {
                // Below Q, makeFolder makes sure the folder exists before the copy, and a
                // successful copy then triggers the media scan.
                copyFileToInternalStorageBelow29(context, file.getAbsolutePath(), file.getName(), makeFolder());
            }
        } catch (Exception e) {
            // The source file in Temp is left in place either way.
            e.printStackTrace();
        }
    }

    public static void refreshFiles(Context context, File file) {
        scanFile(context, file.getAbsolutePath());
    }

    public static void scanFile(Context context, String path) {
        // The scan runs asynchronously with no callback, so the file may not be listed yet when
        // this returns. A null MIME type leaves the type for the scanner to work out.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    @SuppressWarnings("deprecation")
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the file path or content Uri string opens and has an audio track.
     */
    public static boolean hasAudioTrack(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setDataSource(retriever, MyApp.getAppContext(), path);
            // The platform reports "yes" when an audio track is present. Null, any other value, or
            // a file that fails to open gives false.
            return "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            release(retriever);
        }
    }
}
