/*
 * Runs one FFmpeg trim of a video as a foreground service and shows its progress both in a custom
 * notification and through broadcasts. onStartCommand reads a VideoProperty from the intent, sets
 * up the channel and the notification with id 1, goes foreground, builds a stream-copy command
 * from the property's times and paths, and hands it to execFFmpegBinary. That method registers a
 * statistics callback that turns FFmpeg's elapsed output time into a percent for publishProgress,
 * then starts the run asynchronously. Its completion callback saves or cleans up, cancels the
 * notification and stops the service. videoProperty, remoteViews and notification are set in
 * onStartCommand and read by the later callbacks, so they must be in place before execFFmpegBinary
 * runs.
 */
package com.selrirex.videotools.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.selrirex.videotools.Constants.MyApp;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.Model.VideoProperty;
import com.selrirex.videotools.R;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class VideoService extends Service {

    /**
     * Id of the channel created on Android O and later; both builders below use it.
     */
    public static final String CHANNEL_ID = "CHANNEL_ID";
    /**
     * Custom notification layout; onProgressUpdate changes its text and bar and then re-posts the
     * notification.
     */
    private RemoteViews remoteViews;
    /**
     * Last output time reported by FFmpeg statistics; it is the numerator of the progress percent.
     */
    long time;
    public static final String CHANNEL_NAME = "com.selrirex.videotools";
    NotificationCompat.Builder builder;
    NotificationManager notificationManager;
    /**
     * Built once in onStartCommand from remoteViews and re-posted under id 1 on each progress
     * update.
     */
    Notification notification;

    /**
     * Job taken from the start intent: start and end times, source path, output path and
     * destination path.
     */
    VideoProperty videoProperty;
    /**
     * Last percent computed in the statistics callback.
     */
    int progress;

    @Override
    public void onCreate() {
        // Fetched here so it is ready before onStartCommand creates the channel and posts
        // notifications.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent must carry a VideoProperty under "videoProperty"; without it this field is
        // null and the getter calls below throw.
        videoProperty = intent.getParcelableExtra("videoProperty");
        remoteViews = new RemoteViews(getPackageName(), R.layout.custom_notifiaction);
        // Channels exist only from Android O on, and creating one again with the same id is
        // allowed, so each start may repeat this.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null,null);

            notificationManager.createNotificationChannel(notificationChannel);
        }
        // From API 31 (above R) the layout is set as the expanded view; on older versions it is
        // the normal content view.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(true)
                    .setCustomBigContentView(remoteViews);
        } else {
            builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(true)
                    .setCustomContentView(remoteViews);
        }

        notification = builder.build();
        // Starts the bar at 0 of 100, determinate.
        remoteViews.setProgressBar(R.id.progressed, 100, 0, false);
        // From Android 13 (Tiramisu) the call also passes the data-sync foreground type; both
        // calls use id 1, the same id that is later updated and cancelled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startForeground(1, notification);
        } else {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }

        // Utils.formatTime turns the stored start and end values into the strings passed to -ss
        // and -to.
        String startTime = Utils.formatTime(videoProperty.getStart_time());
        String endTime = Utils.formatTime(videoProperty.getEnd_time());

        Log.d("SHIVA_TAG", "onStartCommand: start: " + startTime + ", end: " + endTime);

        // "-c copy" copies streams without re-encoding, so the cut can land on a keyframe and not
        // the exact start time. "-y" overwrites an existing output file. -ss/-to go before -i
        // (input seeking): after it, stream copy drops every video packet before the first
        // keyframe whose dts reaches the start, which with B-frames can be all of them.
        String[] command = {
                "-y",
                "-ss", startTime,
                "-to", endTime,
                "-i", videoProperty.getSource_Path(),
                "-max_muxing_queue_size", "4000",
                "-c", "copy",
                "-preset", "ultrafast",
                videoProperty.getFile_path()
        };

        // Returns at once; the work runs asynchronously and reports back only through the
        // callbacks registered there.
        execFFmpegBinary(command);

        // If the process is killed, the system restarts the service and delivers this same intent
        // again, which reruns the whole trim, with -y overwriting the partial output.
        return START_REDELIVER_INTENT;
    }

    /**
     * Exceptions thrown while registering the callbacks or launching the run are only logged; a
     * failure of the run itself arrives as a non-zero return code in the completion callback.
     */
    private void execFFmpegBinary(final String[] command) {
        try {
            // Clears counters left from an earlier run so the first time value belongs to this
            // one.
            Config.resetStatistics();
            Config.enableStatisticsCallback(newStatistics -> {
                if (newStatistics != null) {
                    time = newStatistics.getTime();

                    // Progress is time * 100 / kept length (ffmpeg's output time runs from 0 to
                    // end - start), rounded half up; for example 4500 of 9000 gives 50. A zero
                    // length is treated as 1 to avoid dividing by zero.
                    if (time > 0) {
                        long kept = videoProperty.getEnd_time() - videoProperty.getStart_time();
                        progress = new BigDecimal(time)
                                .multiply(new BigDecimal(100))
                                .divide(new BigDecimal(kept == 0 ? 1 : kept), 0, RoundingMode.HALF_UP)
                                .intValueExact();

                        // 100 is never published from here; it is sent only by the success branch
                        // below, so the bar reaches 100 only after the run ends with code 0.
                        if (progress < 100)
                            publishProgress("", progress);

                    }
                }

            });
            // Return code 0 means success; any other code takes the failure branch.
            FFmpeg.executeAsync(command, (executionId, returnCode) -> {
                if (returnCode==0) {
                    // The save call runs before the final 100 broadcast, so receivers get the path
                    // only after it returns.
                    Utils.saveVideosToDevice(new File(videoProperty.getFile_path()));
                    publishProgress("process complete", 100);
                    notificationManager.cancel(1);
                    stopSelf();
                } else {
                    notificationManager.cancel(1);
                    stopSelf();
                    // The temporary folder is removed only when a destination path was set.
                    if (videoProperty.getDest_path() != null)
                        Utils.deleteTempFolder(this);
                    Toast.makeText(MyApp.getAppContext(), "Conversion failed: " + returnCode, Toast.LENGTH_LONG).show();
                }
            });


        } catch (Exception e) {
            Log.e("VideoService", "Error executing FFmpeg command: " + e.getMessage());
            e.printStackTrace();

        }
    }

    /**
     * Updates the notification for values up to 100, then broadcasts RECEIVER_ACTIVITY with the
     * percent, a max of 100, an "N%" label and the output file path.
     */
    public void publishProgress(String action, int progress) {
        if (progress <= 100) {
            onProgressUpdate(action, progress);
        }
        // A failing broadcast is printed and ignored, so it does not interrupt the FFmpeg run.
        try {
            Intent broadcast = new Intent("RECEIVER_ACTIVITY");
            broadcast.putExtra("progress", progress);
            broadcast.putExtra("max", 100);
            broadcast.putExtra("time", progress + "%");
            broadcast.putExtra("pathDir", videoProperty.getFile_path());
            getApplicationContext().sendBroadcast(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the percent into the layout's text and bar, then re-posts the notification built from
     * remoteViews under id 1; any exception is ignored.
     */
    public void onProgressUpdate(String values, int progress) {
        try {
            remoteViews.setTextViewText(R.id.text, progress + "%");
            remoteViews.setProgressBar(R.id.progressed, 100, progress, false);
            notificationManager.notify(1, notification);
        } catch (Exception e) {

        }
    }


    /**
     * Broadcast-only variant: it sends the same extras, but pathDir carries the destination path
     * and the notification is left unchanged.
     */
    public void publishProgress(int progressed) {
        try {
            Intent broadcast = new Intent("RECEIVER_ACTIVITY");
            broadcast.putExtra("progress", progressed);
            broadcast.putExtra("max", 100);
            broadcast.putExtra("time", progressed + "%");
            broadcast.putExtra("pathDir", videoProperty.getDest_path());
            getApplicationContext().sendBroadcast(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the running FFmpeg work so it does not go on after the service stops, and drops
        // the statistics callback that holds this service.
        FFmpeg.cancel();
        Config.enableStatisticsCallback(null);
        super.onDestroy();
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
