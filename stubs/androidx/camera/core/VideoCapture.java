// Stand-in for CameraX (androidx.camera); the legacy VideoCapture is in no served CameraX and the camera is a device.
// Recording makes the output row through the options' resolver; with no camera it stays empty. Stopping
// reports the saved row through the executor given to startRecording.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {

    public static final int ERROR_FILE_IO = 4;

    private Executor executor;
    private OnVideoSavedCallback callback;
    private Uri savedUri;

    private VideoCapture() {
    }

    /**
     * Unlike CameraX, which reports an error through the callback when the use case is bound to no
     * camera, this stub inserts the output row and records without one.
     */
    public void startRecording(OutputFileOptions outputFileOptions, Executor executor, OnVideoSavedCallback callback) {
        Uri uri = outputFileOptions.contentResolver.insert(outputFileOptions.saveCollection, outputFileOptions.contentValues);
        if (uri == null) {
            executor.execute(() -> callback.onError(ERROR_FILE_IO, "Invalid output file options: the row could not be made", null));
            return;
        }
        this.executor = executor;
        this.callback = callback;
        this.savedUri = uri;
    }

    public void stopRecording() {
        if (callback == null) {
            return;
        }
        OnVideoSavedCallback savedCallback = callback;
        OutputFileResults results = new OutputFileResults(savedUri);
        callback = null;
        executor.execute(() -> savedCallback.onVideoSaved(results));
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final ContentResolver contentResolver;
        final Uri saveCollection;
        final ContentValues contentValues;

        OutputFileOptions(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
            this.contentResolver = contentResolver;
            this.saveCollection = saveCollection;
            this.contentValues = contentValues;
        }

        public static final class Builder {
            private final ContentResolver contentResolver;
            private final Uri saveCollection;
            private final ContentValues contentValues;

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this.contentResolver = contentResolver;
                this.saveCollection = saveCollection;
                this.contentValues = contentValues;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(contentResolver, saveCollection, contentValues);
            }
        }
    }

    public static final class Builder {
        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
