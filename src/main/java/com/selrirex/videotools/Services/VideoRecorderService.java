/*
 * Runs a foreground service that records video with CameraX while showing a draggable floating
 * window with a preview, a timer and buttons to start, stop, cancel, hide and switch cameras.
 * onStartCommand reads the "Model" and "isPreview" extras into shared flags, shows the
 * notification and moves the service lifecycle to STARTED. It then opens the overlay, whose
 * camera-provider listener calls startCameraX to bind the use cases and, when the flags allow,
 * start recording into a Downloads subfolder through MediaStore. A per-second timer, the stop
 * button, the notification's Stop action and the TIMER_STOP broadcast all end in stopRecording.
 * stopRecording stops the capture, hides the overlay, broadcasts TIMER_STOP and HIDE_OVERLAY, and
 * stops the service.
 */
package com.selrirex.videotools.Services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.selrirex.videotools.Activity.MainActivity;
import com.selrirex.videotools.Constants.AppPref;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.R;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Implements LifecycleOwner so CameraX can bind its use cases to this service; the camera stays
 * active while the registry is STARTED and is released when the registry reaches DESTROYED in
 * onDestroy.
 */
public class VideoRecorderService extends Service implements LifecycleOwner {

    /**
     * Recording limit in minutes from preferences; startTimer converts it to milliseconds.
     */
    int savedDuration;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ImageCapture imageCapture;
    private WindowManager windowManager;
    private View overlayView;
    PreviewView previewView;
    ProcessCameraProvider cameraProvider;
    CameraSelector cameraSelector;
    AppPref preferencesManager;
    /**
     * 0 selects the front lens and 1 the back lens in startCameraX; switchCamera flips it.
     */
    private int cameraMode;
    /**
     * Kept as a double so the fractional size divisions stay exact until the int cast when the
     * window parameters are built.
     */
    double overlayHeight;
    int overlayWidth;
    /**
     * Set when the user presses the overlay's start button; in preview mode this flag, not
     * isRecording, decides whether startCameraX starts a capture.
     */
    boolean isRecordingStart;
    CardView camera;
    ImageView switchCamera;
    /**
     * Taken from the "Model" extra; in normal mode it decides both whether the overlay opens and
     * whether startCameraX records.
     */
    private boolean isRecording;
    boolean showPreview;
    boolean isUsingFrontCamera;
    private VideoCapture videoCapture;
    private CountDownTimer countDownTimer;
    private TextView timerTextView;
    /**
     * Advanced by 1000 on each timer tick rather than read from a clock; only the constructor sets
     * it to zero.
     */
    private long elapsedTimeInMillis;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private int videoBitRate;
    VideoCapture.OutputFileOptions outputFileOptions;
    RelativeLayout mainlayout;
    private boolean isPreview;
    private BroadcastReceiver stopReceiver;


    public VideoRecorderService() {
        overlayHeight = 0;
        overlayWidth = 0;
        isUsingFrontCamera = false;
        isRecordingStart = false;
        isRecording = false;
        isPreview = false;
        elapsedTimeInMillis = 0;
    }

    /**
     * sourcePath is the path of the source file. Its bytes are copied into uri in 1 KB chunks. Any
     * IOException is logged and swallowed.
     */
    private static void copyFileToInternalStorage(Context context, final Uri uri, String sourcePath) {
        Cursor returnCursor = context.getContentResolver().query(uri, new String[]{
                OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE
        }, null, null, null);
        // moveToFirst is called before the copy loop begins.
        returnCursor.moveToFirst();
        try {
            InputStream inputStream = new FileInputStream(sourcePath);
            OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
            byte[] buffers = new byte[1024];
            int read;
            // read returns -1 at end of file, and only the bytes actually read are written, so a
            // 2500-byte file is written as 1024, 1024 and 452 bytes with no padding.
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            Log.e("Exception", "File copy error", e);
        }
    }

    /**
     * Inserts a MediaStore row for the video in the external Files collection and returns its Uri;
     * the caller writes the content separately, for example through copyFileToInternalStorage.
     */
    public static Uri saveVideo(Context context, String displayName, String relativePath, long size) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        OutputStream outputStream = null;

        try {
            final ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/*");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            contentValues.put(MediaStore.MediaColumns.SIZE, size);

            uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            Log.e("Custom11", "" + uri);

            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }

            // Opening a stream here only checks that the new row is writable; the finally block
            // closes it again, so the caller must open its own stream.
            outputStream = resolver.openOutputStream(uri);
            if (outputStream == null) {
                throw new IOException("Failed to get output stream.");
            }

        } catch (IOException e) {
            // On failure the half-created row is deleted before the exception is rethrown, so no
            // empty entry is left in the media store.
            if (uri != null) {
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

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel must exist before startForeground posts a notification on it from
        // onStartCommand.
        createNotificationChannel();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        preferencesManager = new AppPref(this);

        initializeVideoCapture();

        // The provider future is fetched once here; the overlay buttons and showOverlay attach
        // listeners to it later and each listener rebinds the camera.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        String cameraSetting = preferencesManager.getCameraSetting();
        // Any setting other than exactly "Front Camera" selects the back lens (mode 1).
        cameraMode = !cameraSetting.equals("Front Camera") ? 1 : 0;
        isUsingFrontCamera = cameraSetting.equals("Front Camera");
        savedDuration = preferencesManager.getRecordingDuration();
    }

    private void initializeVideoCapture() {
        String videoQuality = preferencesManager.getVideoQuality();
        // Maps the stored quality string to a bit rate; an unrecognised value gets the same 10
        // Mbps as "1080p".
        switch (videoQuality) {
            case "480p":
                videoBitRate = 2500000; // 2.5 Mbps
                break;
            case "720p":
                videoBitRate = 5000000; // 5 Mbps
                break;
            case "1080p":
                videoBitRate = 10000000; // 10 Mbps
                break;
            default:
                videoBitRate = 10000000; // Default to 10 Mbps
                break;
        }
    }

    /**
     * Main-thread executor, so provider listeners and recording callbacks can touch the overlay
     * views directly.
     */
    private Executor getExecutor() {
        return ContextCompat.getMainExecutor(this);
    }

    private void saveVideosToDevice(File file) {
        try {
            File fileSource = new File(file.getAbsolutePath());
            // From Android 10 the copy goes through a MediaStore row with a relative path; older
            // versions write into the public Downloads directory, creating the subfolder first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                copyFileToInternalStorage(this, saveVideo(this, fileSource.getName(), Environment.DIRECTORY_DOWNLOADS + Utils.BACKGROUNDRECORDER_Video, fileSource.length()), fileSource.getAbsolutePath());
            } else {
                final File dir = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Utils.BACKGROUNDRECORDER_Video);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                Utils.copyFileToInternalStorageBelow29(VideoRecorderService.this, fileSource.getAbsolutePath(), fileSource.getName(), dir);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //to load the camera on screen
    private void startCameraX(ProcessCameraProvider cameraProvider) {
        // Clears any earlier binding so that a rebind after a camera switch or a start press
        // replaces the old use cases instead of adding to them.
        cameraProvider.unbindAll();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(cameraMode == 0 ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK)
                .build();
        Preview previewUseCase = new Preview.Builder().build();
        previewUseCase.setSurfaceProvider(previewView.getSurfaceProvider());
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();
        videoCapture = new VideoCapture.Builder().build();
        // Android 11 and later bind the visible preview plus image and video capture. Android 9
        // and earlier outside preview mode bind an off-screen preview. Everything else, including
        // Android 10, binds the real preview with video capture only.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase, imageCapture, videoCapture);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !isPreview) {
            // The off-screen preview draws into a 1x1 SurfaceTexture, so the camera gets a preview
            // stream without using the PreviewView; the surface and texture are released once
            // CameraX reports it has finished with them.
            Preview dummyPreviewUseCase = new Preview.Builder().build();

            SurfaceTexture surfaceTexture = new SurfaceTexture(0);
            surfaceTexture.setDefaultBufferSize(1, 1); // Minimal buffer size
            Surface surface = new Surface(surfaceTexture);

            dummyPreviewUseCase.setSurfaceProvider(surfaceRequest -> surfaceRequest.provideSurface(surface, getExecutor(), result -> {
                surface.release();
                surfaceTexture.release();
            }));
            cameraProvider.bindToLifecycle(this, cameraSelector, dummyPreviewUseCase, videoCapture);
        } else {
            cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase, videoCapture);

        }

        // The file is named "vid_" plus the current epoch milliseconds, for example
        // vid_1700000000000.
        if (videoCapture != null) {
            String timeStamp = "vid_" + System.currentTimeMillis();
            ContentValues contentValue = new ContentValues();
            contentValue.put(MediaStore.MediaColumns.DISPLAY_NAME, timeStamp);
            contentValue.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            Uri contentUri;
            // Android 10 and later place the file by RELATIVE_PATH in the Downloads collection;
            // older versions set the absolute DATA path and use the Video collection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValue.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + Utils.BACKGROUNDRECORDER_Video);
                contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            } else {
                final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + Utils.BACKGROUNDRECORDER_Video);
                File videoFile = new File(dir, timeStamp + ".mp4");
                contentValue.put(MediaStore.Video.Media.DATA, videoFile.getAbsolutePath());
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }

            outputFileOptions = new VideoCapture.OutputFileOptions.Builder(this.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValue).build();
            // Without the microphone permission the method returns after binding, so the preview
            // shows but nothing is recorded.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Normal mode records as soon as the camera binds if "Model" was true; preview mode
            // records only after the start button has set isRecordingStart and rebound the camera.
            if ((!isPreview) ? isRecording : isRecordingStart) {
                VideoCapture.OutputFileOptions videoOptions = new VideoCapture.OutputFileOptions.Builder(getContentResolver(), contentUri, contentValue).build();
                videoCapture.startRecording(videoOptions, getExecutor(), new VideoCapture.OnVideoSavedCallback() {
                    @Override
                    public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                        // stopRecording clears both flags right after stopping the capture, and
                        // this callback runs later on the main executor, so a save that follows
                        // stopRecording passes this check.
                        if ((!isRecordingStart) && (!isRecording)) {
                            Uri savedUri = outputFileResults.getSavedUri();
                            if (savedUri != null) {
                                String path = getPathFromUri(savedUri);
                                if (path != null) {
                                    // The media scan makes the new file visible to gallery apps
                                    // from its file-system path.
                                    MediaScannerConnection.scanFile(VideoRecorderService.this, new String[]{path}, null, (path1, uri) -> {
                                        // Callback when scan is completed (optional)
                                    });
                                }
                                showToast("Video Saved Successfully");
                            }
                        }
                    }

                    @Override
                    public void onError(int videoCaptureError, String message, Throwable cause) {
                        showToast("Error: " + message);
                        // Log additional details for debugging
                        Log.e("VideoCaptureError", "Error Code: " + videoCaptureError + ", Message: " + message, cause);
                    }
                });
            }
        }
    }


    /**
     * Reads the DATA column for the saved video; returns null only when the query gives no cursor.
     */
    private String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(columnIndex);
            cursor.close();
            return path;
        }
        return null;
    }


    /**
     * Posting to the main looper lets this be called from a thread that has no looper of its own.
     */
    private void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show()
        );
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This action comes from the notification's Stop button built in startForegroundService.
        if (intent != null && "STOP_SERVICE".equals(intent.getAction())) {
            stopRecording();
            stopSelf();
            return START_NOT_STICKY;
        }

        // A null intent leaves both flags at their current values.
        if (intent != null) {
            isRecording = intent.getBooleanExtra("Model", false);
            isPreview = intent.getBooleanExtra("isPreview", false);
        } else {
            Log.e("TAG", "onStartCommand: Intent is null");
        }
        startForegroundService();
        // CameraX opens the camera only once the bound lifecycle is at least STARTED, so this must
        // come before the overlay binds use cases.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        // The overlay opens only when "Model" is true, in preview mode as well as in normal mode.
        if (isRecording) {
            recordVideo();
        }
        if (stopReceiver == null) {
            stopReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The receiver ends the recording when another component sends TIMER_STOP.
                    if ("com.selrirex.videotools.TIMER_STOP".equals(intent.getAction())) {
                        stopRecording();
                    }
                }
            };
        }
        // Register the receiver
        IntentFilter filter = new IntentFilter("com.selrirex.videotools.TIMER_STOP");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(this, stopReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        return START_STICKY;
    }

    private void startForegroundService() {
        // On Android 13 and later, without notification permission, the method returns before
        // startForeground and shows a toast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Allow Notification Permission", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Intent to stop the service
        Intent stopIntent = new Intent(this, VideoRecorderService.class);
        stopIntent.setAction("STOP_SERVICE");
        // FLAG_UPDATE_CURRENT with request code 0 means each call reuses the same PendingIntent
        // and refreshes its extras.
        PendingIntent stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Intent to open MainActivity
        Intent openAppIntent = new Intent(this, MainActivity.class);
        PendingIntent openAppPendingIntent = PendingIntent.getActivity(this, 0, openAppIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one created in createNotificationChannel.
            notification = new Notification.Builder(this, "VideoRecorderServiceChannel")
                    .setContentTitle("Recording service is running")
                    .setContentText("Tap to open app")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentIntent(openAppPendingIntent)
                    .addAction(0, "Stop", stopPendingIntent) // Stop action
                    .build();
        }


        // Id 1 identifies this notification; stopForeground(true) in onDestroy removes it.
        startForeground(1, notification);
    }

    private void createNotificationChannel() {
        // Channels are keyed by id, so running this on every onCreate does not add duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "VideoRecorderServiceChannel",
                    "Video Recorder Service Channel",
                    NotificationManager.IMPORTANCE_LOW);

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    private void recordVideo() {
        showOverlay();
        // In preview mode the timer waits for the start button; here it starts only when
        // showOverlay actually created a window.
        if (!isPreview && overlayView != null) {
            startTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Moving the registry to DESTROYED makes CameraX unbind the use cases tied to this
        // service.
        stopForeground(true);
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        stopRecording();
        releaseCamera();
        // Unregister the receiver
        if (stopReceiver != null) {
            // Unregistering is needed because the receiver was registered against this service's
            // context.
            unregisterReceiver(stopReceiver);
            stopReceiver = null;
        }
    }

    private void showOverlay() {
        // Without the overlay permission the settings screen is opened in a new task, because a
        // service has no task of its own, and no window or camera binding is created.
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        overlayView = inflater.inflate(R.layout.overlay_layout, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        timerTextView = overlayView.findViewById(R.id.timerTextView);
        CardView hide = overlayView.findViewById(R.id.hide);
        mainlayout = overlayView.findViewById(R.id.mainlayout);
        String layoutSize = preferencesManager.getLayoutSize();
        showPreview = preferencesManager.isShowPreview();

        // Window size from the layout preference, for example on a 1080x2400 screen: Small gives
        // 432x960, Medium 540x1200, and anything else 675x1500.
        if (showPreview) {
            if (layoutSize.equals("Small")) {
                // Set small layout parameters
                overlayWidth = (int) (displayMetrics.widthPixels / 2.5);
                overlayHeight = (double) displayMetrics.heightPixels / 2.5;
            } else if (layoutSize.equals("Medium")) {
                // Set medium layout parameters
                overlayWidth = displayMetrics.widthPixels / 2;
                overlayHeight = (double) displayMetrics.heightPixels / 2;
            } else {
                // Set large layout parameters
                overlayWidth = (int) (displayMetrics.widthPixels / 1.6);
                overlayHeight = (double) displayMetrics.heightPixels / 1.6;
            }
        } else {
            // With the preview hidden, Android 11 and later use a zero-height window; older
            // versions keep a half-screen window but make it fully transparent.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                overlayHeight = 0;
            } else {
                overlayHeight = (double) displayMetrics.heightPixels / 2;
                overlayView.setAlpha(0.0f);
            }
        }

        hide.setOnClickListener(v -> {
            hideOverlayLayout();
            Intent preview = new Intent("com.selrirex.videotools.HIDE_OVERLAY");
            sendBroadcast(preview);
            // Hiding before the start button was pressed in a recording session ends the service.
            if (isRecording && !isRecordingStart) {
                stopSelf();
            }
        });


        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                overlayWidth, (int) overlayHeight,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        // Top-left gravity makes params.x and params.y offsets from the screen corner, which the
        // drag handler below changes.
        params.gravity = Gravity.TOP | Gravity.START;
        ImageView stopButton = overlayView.findViewById(R.id.stop_button);
        switchCamera = overlayView.findViewById(R.id.imgCamera);
        camera = overlayView.findViewById(R.id.camera);
        ImageView imgCancel = overlayView.findViewById(R.id.imgCancel);
        // The switch icon starts out showing the lens from the saved setting.
        if (Objects.equals(preferencesManager.getCameraSetting(), "Front Camera")) {
            switchCamera.setImageResource(R.drawable.front);
        } else {
            switchCamera.setImageResource(R.drawable.backcamera);
        }

        // Before recording has begun, cancelling ends the session: isRecording is cleared and
        // isRecordingStart is set, so the stopRecording called from onDestroy finds isRecording
        // false and stops no capture.
        imgCancel.setOnClickListener(v -> {
            if (isRecordingStart) {
                hideOverlayLayout();
            } else {
                hideOverlayLayout();
                isRecording = false;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                isRecordingStart = true;
                Intent timerIntent = new Intent("com.selrirex.videotools.TIMER_STOP");
                timerIntent.putExtra("isRecording", isRecording);
                Log.e("TAG", "stopRecording: " + isRecording);
                sendBroadcast(timerIntent);
                stopSelf();
            }
        });

        // First press starts the session and hides the camera-switch button; rebinding then lets
        // startCameraX begin recording in preview mode. A second press stops.
        stopButton.setOnClickListener(view -> {
            if (!isRecordingStart) {
                stopButton.setImageResource(R.drawable.pausebutton);
                camera.setVisibility(View.INVISIBLE);
                isRecordingStart = true;
                // In normal mode a timer is already running from recordVideo; startTimer cancels
                // it, and elapsedTimeInMillis carries on from its current value.
                startTimer();
                cameraProviderFuture.addListener(() -> {
                    try {
                        cameraProvider = cameraProviderFuture.get();
                        startCameraX(cameraProvider);
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }, getExecutor());
            } else {
                stopRecording();
            }
        });

        // switchCamera only flips the lens choice, so the camera is rebound afterwards for the
        // change to take effect.
        camera.setOnClickListener(view -> {
            switchCamera();
            cameraProviderFuture.addListener(() -> {
                try {
                    cameraProvider = cameraProviderFuture.get();
                    startCameraX(cameraProvider);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }, getExecutor());
        });

        previewView = overlayView.findViewById(R.id.previewView);


        // Binds the camera as soon as the provider is ready; in normal mode with "Model" true this
        // first bind also starts recording.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                startCameraX(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, getExecutor());

        overlayView.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN is what makes the view receive the following
                    // ACTION_MOVE events.
                    case MotionEvent.ACTION_DOWN:
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The new position is the start position plus the finger's raw movement;
                        // with x at 100 and a touch at raw 300 moving to 350, x becomes 150.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        windowManager.updateViewLayout(overlayView, params);
                        return true;
                    default:
                        return false;
                }
            }
        });

        // The window is added only after every listener is attached.
        windowManager.addView(overlayView, params);
    }

    private void hideOverlayLayout() {
        // Shrinks the window to 1 pixel high instead of removing it, so the camera binding and
        // timer keep running. The new parameters have x and y at 0, so any dragged position is
        // reset to the top-left corner.
        overlayHeight = 1;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                overlayWidth, (int) overlayHeight, // Set height to 1
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        params.gravity = Gravity.TOP | Gravity.START;

        windowManager.updateViewLayout(overlayView, params); // Update the view layout with new parameters
    }

    private void hideOverlay() {
        if (overlayView != null) {
            // Clearing the field makes a second call do nothing rather than remove the view twice.
            windowManager.removeView(overlayView);
            overlayView = null;
        }
    }

    private void startTimer() {
        // Minutes to milliseconds, for example 5 minutes gives 300000.
        long savedDurationMillis = savedDuration * 60 * 1000L;
        Log.e("savedDurationMillis", String.valueOf(savedDurationMillis));
        Log.e("savedDuration", String.valueOf(savedDuration));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


        // A Long.MAX_VALUE countdown never reaches onFinish in practice, so it acts as an
        // open-ended 1-second ticker until it is cancelled.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                elapsedTimeInMillis += 1000;
                updateTimer();
                // The 500 ms margin means a 5-minute limit stops on the tick that brings elapsed
                // time to 301000; a limit of 0 stops on the first tick.
                if (elapsedTimeInMillis >= savedDurationMillis + 500) {
                    stopRecording();
                }
                // The update is still sent on the tick that stopped recording, so receivers then
                // see isRecording as false.
                Intent intent = new Intent("com.selrirex.videotools.TIMER_UPDATE");
                intent.putExtra("isRecording", isRecordingStart);
                intent.putExtra("elapsedTime", elapsedTimeInMillis);
                sendBroadcast(intent);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    private void updateTimer() {
        // For example 125000 ms gives 2 minutes and 5 seconds, shown as "02:05".
        int seconds = (int) (elapsedTimeInMillis / 1000) % 60;
        int minutes = (int) ((elapsedTimeInMillis / 1000) / 60);
        String time = String.format("%02d:%02d", minutes, seconds);
        // The text is not updated for a zero reading, so "00:00" is never written here.
        if (seconds > 0 || minutes > 0) {
            timerTextView.setText(time);
        }
    }

    private void stopRecording() {
        // In preview mode, an actual capture is stopped only when a VideoCapture exists and both
        // flags are set. In normal mode, the "Model" flag alone decides; before the camera has
        // bound there is no capture to stop.
        boolean shouldStopRecording = isPreview ? (videoCapture != null && isRecording && isRecordingStart) : isRecording;

        if (shouldStopRecording) {
            Log.d("ROWAN_TAG", "stopRecording:----======== ");
            if (videoCapture != null) {
                videoCapture.stopRecording();
            }
            // The flags are cleared right after the stop call; the save callback in startCameraX
            // checks them later.
            isRecording = false;
            isRecordingStart = false;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            Intent intent = new Intent("com.selrirex.videotools.TIMER_STOP");
            intent.putExtra("isRecording", isRecording);
            Log.e("TAG", "stopRecording: " + isRecording);
            sendBroadcast(intent);
        }
        // The overlay is hidden, HIDE_OVERLAY is sent and the service is stopped even when nothing
        // was recording.
        hideOverlay();
        Intent preview = new Intent("com.selrirex.videotools.HIDE_OVERLAY");
        sendBroadcast(preview);
        stopSelf();
    }

    private void releaseCamera() {
        if (cameraProviderFuture != null) {
            // Cancelling has no effect if the future has already completed; the camera itself is
            // freed through the DESTROYED lifecycle state.
            cameraProviderFuture.cancel(true);
            cameraProviderFuture = null;
        }
        if (videoCapture != null) {
            videoCapture = null;
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Flips between lenses and shows the icon of the lens now selected; the caller must call
     * startCameraX afterwards to apply it.
     */
    public void switchCamera() {
        if (isUsingFrontCamera) {
            cameraMode = 1;
            // Set the switch camera icon to "backcamera" icon
            switchCamera.setImageResource(R.drawable.backcamera);
        } else {
            cameraMode = 0;
            // Set the switch camera icon to "front" icon
            switchCamera.setImageResource(R.drawable.front);
        }
        isUsingFrontCamera = !isUsingFrontCamera;
    }

}
