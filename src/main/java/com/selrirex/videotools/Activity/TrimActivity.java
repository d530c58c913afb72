/*
 * Lets the user choose a time range in one video, preview it, and hand it to VideoService to be
 * saved as a new file. onCreate reads the source either from a parcelable "model" extra or from
 * the "VIDEO_URI" and "VIDEO_DURATION" extras, then sets up the two range sliders, the ExoPlayer
 * and the thumbnail strip. Dragging the trim slider updates trimLeft and trimRight. A 10 ms
 * polling Runnable reads those fields to stop preview playback at the trim end. Saving sends them
 * in a VideoProperty to the service, and a broadcast receiver drives a progress dialog until it
 * reaches 100 and the result screen opens.
 */
package com.selrirex.videotools.Activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrirex.videotools.Adapter.AdapterThumbnailTrimVideo;
import com.selrirex.videotools.Constants.FileUtils;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.Model.VideoProperty;
import com.selrirex.videotools.R;
import com.selrirex.videotools.Services.VideoService;
import com.selrirex.videotools.VideoInformation;
import com.selrirex.videotools.databinding.ActivityTrimBinding;
import com.selrirex.videotools.databinding.DialogCancelBinding;
import com.selrirex.videotools.databinding.VideoProcessDialogBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrimActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityTrimBinding binding;
    List<VideoProperty> videoPropertyList;
    Dialog videoProcessdialog;
    Dialog cancelDialog;
    VideoProcessDialogBinding processDialogBinding;
    DialogCancelBinding cancelBinding;
    /**
     * Whole seconds of durationUri; it is assigned in onCreate but not read again in this class.
     */
    long videoLengthInSec;
    VideoInformation videoInfo;
    /**
     * True only from onCreate until the next onPause or onResume, so the first onResume after
     * creation does not pause the autoplay that setPlayer starts.
     */
    boolean isFromStart = false;
    Context context;
    /**
     * Clip length in milliseconds, from the model or the "VIDEO_DURATION" extra, defaulting to 0.
     * Slider maximums, label texts, range maps and thumbnail times all derive from it.
     */
    long durationUri;
    /**
     * Bounds of the cut-out slider in milliseconds; they drive only the labels and are not passed
     * to the service.
     */
    long cutLeft;
    long cutRight;
    /**
     * Output folder and full output file path, built by executeSplitCommand for each save.
     */
    String destPath;
    String filePath;
    /**
     * File-system path handed to the service, while videoUri feeds the player and the thumbnail
     * adapter.
     */
    String videopath;
    Uri videoUri;
    /**
     * Selected trim range in milliseconds. The polling Runnable reads it to stop and rewind
     * playback, and cardSave sends it to the service.
     */
    long trimLeft;
    long trimRight;
    ExoPlayer exoPlayer;
    Handler handler = new Handler();
    Runnable runnable;
    boolean isSeek = false;
    boolean isFromBrowse = false;
    /**
     * Null until the first save starts the service; onDestroy unregisters it only when it was set.
     */
    BroadcastReceiver mReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrimBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        videoProcessdialog = new Dialog(this);
        cancelDialog = new Dialog(this);
        binding.toolBar.title.setText("Trim");
        binding.toolBar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        // System back returns RESULT_OK with the launching intent, whereas the toolbar back button
        // above finishes without setting a result.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent i = getIntent();
                setResult(RESULT_OK, i);
                finish();
            }
        });

        isFromStart = true;
        if (getIntent().hasExtra("model")) {
            videoInfo = getIntent().getParcelableExtra("model");
            isFromBrowse = getIntent().getBooleanExtra("isFromBrowse", false);
            // Browse results and API 29+ treat the model path as a URI string and resolve a file
            // path from it; older releases treat it as a plain file path and wrap it in a file
            // URI.
            if (isFromBrowse) {
                videopath = FileUtils.getPath(context, Uri.parse(videoInfo.getPath()));
                videoUri = Uri.parse(videoInfo.getPath());
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videopath = FileUtils.getPath(context, Uri.parse(videoInfo.getPath()));
                    videoUri = Uri.parse(videoInfo.getPath());
                } else {
                    videopath = videoInfo.getPath();
                    videoUri = Uri.fromFile(new File(videopath));
                }
            }

            durationUri = videoInfo.getDuration();
            Log.d("TAG", "onCreate: " + videoInfo.getPath() + " \n " + videopath);


        } else {


            // Without a model, the same split applies to the "VIDEO_URI" extra: URI string on API
            // 29+, file path before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                videoUri = Uri.parse(getIntent().getStringExtra("VIDEO_URI"));
                videopath = Utils.getPath(this, videoUri);
            } else {
                videopath = getIntent().getStringExtra("VIDEO_URI");
                videoUri = Uri.fromFile(new File(videopath));
            }


            durationUri = getIntent().getLongExtra("VIDEO_DURATION", 0);
        }


        videoLengthInSec = TimeUnit.MILLISECONDS.toSeconds(durationUri);
        binding.sbPlayerTrim.setProgress(0);
        // The seek bar counts milliseconds, so its maximum is the clip length cast to int.
        binding.sbPlayerTrim.setMax((int) durationUri);
        binding.rangeSlider.setTickCount(durationUri);
        binding.rangeSlider.setRangeChangeListener((rangeSlider, start, end) -> onRangeChangeSlider(start, end));
        binding.cutOutSlider.setTickCount(durationUri);
        binding.cutOutSlider.setRangeChangeListener((rangeSlider, start, end) -> onCutRangeChangeSlider(start, end));
        // trimLeft still holds its default 0 here, so the labels show the full clip until a slider
        // moves.
        setLabelStartEndTrimAndCut(Utils.formatTime(trimLeft), Utils.formatTime(durationUri));
        trimReset(false);
        cutReset(false);
        // setPlayer creates both exoPlayer and runnable; the slider callbacks check exoPlayer for
        // null so a callback before this point skips the seek.
        setPlayer();
        clicks();
    }

    /**
     * Puts the trim slider back to the full clip. The flag chooses resetThumb when called from a
     * click and setRangeIndex during setup, and the fields follow in both cases.
     */
    private void trimReset(boolean isFromOnClickedMethod) {
        if (isFromOnClickedMethod) {
            binding.rangeSlider.resetThumb(0L, durationUri);
        } else {
            binding.rangeSlider.setRangeIndex(0L, durationUri);
        }

        trimLeft = 0L;
        trimRight = durationUri;
    }

    /**
     * Converts the cut slider's thumb pixels to milliseconds, refreshes the labels, and restarts
     * preview while the left thumb is dragged.
     */
    private void onCutRangeChangeSlider(int start, int end) {
        float[] xThumb = binding.cutOutSlider.getXThumb();
        float xThumbRadius = binding.cutOutSlider.getThumbWidth();
        // map thumb positions in pixels to times in milliseconds
        try {
            // Pixel-to-millisecond mapping: the usable track width is the view width minus two
            // thumb widths. The math is in float, so the per-pixel factor is not truncated. For
            // example, a 10,000 ms clip on an 1,000 px track gives 10 ms per pixel, and a thumb at
            // x=250 gives 2,500 ms.
            cutLeft = (long) (durationUri * xThumb[0] / (binding.cutOutSlider.getWidth() - (xThumbRadius * 2f)));
        } catch (IllegalArgumentException e) {
            cutLeft = start;
        }
        try {
            // The right thumb's x includes one thumb width, so it is subtracted first. With a
            // 1,040 px view, 20 px thumbs and a 10,000 ms clip, x=770 gives (770-20)*10 = 7,500
            // ms.
            cutRight = (long) (durationUri * (xThumb[1] - xThumbRadius) / (binding.cutOutSlider.getWidth() - (xThumbRadius * 2f)));
        } catch (IllegalArgumentException e) {
            cutRight = end;
        }
        int minGap = 0;
        // With minGap at 0 this branch runs only when the computed span is longer than the whole
        // clip; the pressed thumb is then moved to 1,000 ms from its end.
        if (durationUri - (cutRight - cutLeft) < minGap) {
            if (binding.cutOutSlider.isLeftThumbPressed()) {
                cutLeft = 1000;
                // Reverse mapping, milliseconds to pixels on the track; the right-thumb version
                // below adds the thumb width back.
                binding.cutOutSlider.setXLeftThumb(cutLeft * (binding.cutOutSlider.getWidth() - 2f * xThumbRadius) / durationUri);
            } else {
                cutRight = exoPlayer.getDuration() - 1000;
                binding.cutOutSlider.setXRightThumb(cutRight * (binding.cutOutSlider.getWidth() - 2f * xThumbRadius) / durationUri + xThumbRadius);
            }
        }

        setLabelStartEndTrimAndCut(Utils.formatTime(cutLeft), Utils.formatTime(cutRight));
        // Middle label shows what remains after removing the cut span: for a 10,000 ms clip cut
        // from 2,500 to 7,500 it shows 5,000 ms.
        binding.middle.setText(Utils.formatTime(durationUri - (cutRight - cutLeft)));
        if (exoPlayer != null && binding.cutOutSlider.isLeftThumbPressed()) {
            // Dragging the left cut thumb restarts preview from the clip start and, if paused,
            // resumes it and the polling loop.
            exoPlayer.seekTo(0);
            if (!exoPlayer.getPlayWhenReady()) {
                exoPlayer.setPlayWhenReady(true);
                binding.playPause.setBackground(null);
                handler.post(runnable);
            }
            isSeek = false;
        }
    }

    private void clicks() {
        binding.cardSave.setOnClickListener(this);
        binding.playerPause.setOnClickListener(this);
    }

    /**
     * Centres the cut range over the middle half of the clip, or over the whole clip when it is
     * 1,000 ms or shorter. Integer division means 10,001 ms gives 2,500 and 7,501.
     */
    private void cutReset(boolean onReset) {

        if (durationUri <= 1000L) {
            cutLeft = 0;
            cutRight = durationUri;
        } else {
            Log.i("cutReset", "cutReset: " + durationUri);
            cutLeft = durationUri / 2L / 2L;
            cutRight = (durationUri) - cutLeft;
        }
        if (onReset) {
            binding.cutOutSlider.resetThumb(cutLeft, cutRight);
        } else {
            binding.cutOutSlider.setRangeIndex(cutLeft, cutRight);
        }
    }

    private void setLabelStartEndTrimAndCut(String startDuration, String endDuration) {
        binding.start.setText(startDuration);
        binding.end.setText(endDuration);
    }

    @Override
    protected void onDestroy() {

        // Release the player, drop the progress receiver, and clear the handler so the polling
        // Runnable never touches a released player.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback on every pause except the one directly after onCreate.
        if (!isFromStart) {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
            }
        }
        isFromStart = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same check as onPause, so coming back to the screen leaves the preview paused until the
        // user presses play.
        if (!isFromStart) {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
            }
        }
        isFromStart = false;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.playerPause) {

            // Icon shows the play image while paused and no background while playing; the toggle
            // below flips the player state after the icon is set.
            if (exoPlayer.getPlayWhenReady()) {
                binding.playPause.setBackground(ContextCompat.getDrawable(this, R.drawable.playbutton));
            } else {
                binding.playPause.setBackground(null);
                // The polling loop stops at the trim end; playing again starts it anew (only one).
                handler.removeCallbacksAndMessages(null);
                handler.post(runnable);
            }
            exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());


        } else if (v.getId() == R.id.cardSave) {
            // Preview is paused before saving so playback does not keep running under the progress
            // dialog.
            if (exoPlayer.getPlayWhenReady()) {
                binding.playPause.setBackground(ContextCompat.getDrawable(this, R.drawable.playbutton));
                exoPlayer.setPlayWhenReady(false);
            }
            // Millisecond bounds are narrowed to int for the service request.
            executeSplitCommand((int) trimLeft, (int) trimRight);


        }
    }

    /**
     * Builds a unique output name from the current time in milliseconds inside the temp folder,
     * then requests a mode-1 job for the trim range. If the folder cannot be created, only a toast
     * is shown and the request still goes ahead.
     */
    public void executeSplitCommand(int startTimeInt, int endTimeInt) {

        String destFileName = "vid_" + System.currentTimeMillis() + ".mp4";

        File mFolder = new File(Utils.getPathTemp(this));
        if (!mFolder.exists()) {
            if (!mFolder.mkdirs()) {
                Toast.makeText(getApplicationContext(), "Directory not Available", Toast.LENGTH_LONG).show();
            }
        }
        destPath = mFolder.getAbsolutePath();
        filePath = new File(mFolder, destFileName).getPath();
        Log.d("TAG", "executeSplitCommand: " + filePath);

        executeSplitVideoCommand(1, startTimeInt, endTimeInt, videopath, destPath, filePath);

    }

    /**
     * Packs the job into a single VideoProperty. The list holds just this one entry and is not
     * read again here.
     */
    private void executeSplitVideoCommand(int mode, int start_time, int end_time, String source_path, String dest_path, String file_path) {
        videoPropertyList = new ArrayList<>();
        VideoProperty videoProperty = new VideoProperty();
        videoProperty.setSource_Path(source_path);
        videoProperty.setDest_path(dest_path);
        videoProperty.setFile_path(file_path);
        videoProperty.setStart_time(start_time);
        videoProperty.setEnd_time(end_time);
        videoProperty.setMode(mode);
        videoProperty.setTotal_duration(durationUri);
        videoPropertyList.add(videoProperty);


        // A new job starts only when VideoService is not already running, so a second save tap
        // during processing does nothing.
        if (!Utils.isMyServiceRunning(this, VideoService.class)) {
            // The receiver is registered before the service starts so that the first progress
            // broadcasts reach it.
            registerReceiver();
            Intent intent = new Intent(this, VideoService.class);
            intent.putExtra("videoProperty", videoProperty);
            // API 26+ needs startForegroundService for a service started from the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            if (!videoProcessdialog.isShowing()) {
                processVideoWithService();
            }
        }
    }

    /**
     * Listens for the "RECEIVER_ACTIVITY" action; RECEIVER_NOT_EXPORTED keeps other apps from
     * delivering to it.
     */
    private void registerReceiver() {
        mReceiver = new MyBroadcastReceiver();

        ContextCompat.registerReceiver(this, mReceiver, new IntentFilter("RECEIVER_ACTIVITY"), ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Handles service progress. It uses processDialogBinding, which processVideoWithService
     * inflates in the same main-thread call that registers this receiver.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            // Broadcasts without extras are ignored. A missing "progress" reads as 0, and
            // "pathDir" carries the saved file location.
            if (bundle != null) {
                int progressPercentage = bundle.getInt("progress");
                String progress = bundle.getString("time");
                String pathDir = bundle.getString("pathDir");

                processDialogBinding.progressBar.setProgress(progressPercentage);
                processDialogBinding.processTxt.setText(progress);
                // At 100 the dialog closes, SplashActivity.isRated is set, and
                // MainActivity.BackPressedAd runs the callback that opens ResultActivity with the
                // saved path and closes this screen.
                if (progressPercentage == 100) {
                    processDialogBinding.processTxt.setText("process complete");
                    if (videoProcessdialog != null && videoProcessdialog.isShowing()) {
                        videoProcessdialog.dismiss();
                    }
                    SplashActivity.isRated = true;
                    Toast.makeText(TrimActivity.this, "Video Saved SuccessFully", Toast.LENGTH_SHORT).show();

                    MainActivity.BackPressedAd(TrimActivity.this, () -> {
                        Intent intent1 = new Intent(TrimActivity.this, ResultActivity.class);
                        intent1.putExtra("path", pathDir);
                        intent1.putExtra("isFromTrim", true);
                        startActivity(intent1);
                        finish();
                    });
                }
            }

        }
    }


    /**
     * Same pixel-to-time mapping as the cut slider, but it keeps the range at least 1,000 ms and
     * seeks to the new start while the left thumb is dragged.
     */
    private void onRangeChangeSlider(int start, int end) {
        float[] xThumb = binding.rangeSlider.getXThumb();
        float xThumbRadius = binding.rangeSlider.getThumbWidth();
        // map thumb positions in pixels to times in milliseconds
        try {
            // The same pixel-to-time mapping as the cut slider, in float math so the per-pixel
            // factor is not truncated. The slider's own start index is used only when the
            // calculation throws IllegalArgumentException.
            trimLeft = (long) (durationUri * xThumb[0] / (binding.rangeSlider.getWidth() - (xThumbRadius * 2f)));
        } catch (IllegalArgumentException e) {
            trimLeft = start;
        }
        try {
            trimRight = (long) (durationUri * (xThumb[1] - xThumbRadius) / (binding.rangeSlider.getWidth() - (xThumbRadius * 2f)));
        } catch (IllegalArgumentException e) {
            trimRight = end;
        }

        int minGap = 1000;
        // The dragged thumb is pushed back to keep the gap: with trimRight 5,000 and the left
        // thumb dragged to 4,600, trimLeft becomes 4,400 and the thumb moves to match.
        if (trimRight - trimLeft < minGap) {
            if (binding.rangeSlider.isLeftThumbPressed()) {
                trimLeft = trimRight - minGap;
                binding.rangeSlider.setXLeftThumb(trimLeft * (binding.rangeSlider.getWidth() - 2f * xThumbRadius) / durationUri);
            } else {
                trimRight = trimLeft + minGap;
                binding.rangeSlider.setXRightThumb(trimRight * (binding.rangeSlider.getWidth() - 2f * xThumbRadius) / durationUri + xThumbRadius);
            }
        }
        setLabelStartEndTrimAndCut(Utils.formatTime(trimLeft), Utils.formatTime(trimRight));
        // Middle label shows the selected length, trimRight minus trimLeft.
        binding.middle.setText(Utils.formatTime(trimRight - trimLeft));
        if (exoPlayer != null && binding.rangeSlider.isLeftThumbPressed()) {
            // Preview jumps to the new start and resumes, with polling, if it was paused.
            exoPlayer.seekTo(trimLeft);
            if (!exoPlayer.getPlayWhenReady()) {
                exoPlayer.setPlayWhenReady(true);
                binding.playPause.setBackground(null);
                handler.post(runnable);
            }
        }
    }


    private void setPlayer() {

        // Buffer sizes in milliseconds: 5,000 minimum, 10,000 maximum, 1,500 before playback
        // starts, 3,000 after a rebuffer.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(5000, 10000, 1500, 3000).build();
        // Decoder fallback lets playback try another decoder when the preferred one fails to
        // initialise.
        DefaultRenderersFactory factory = new DefaultRenderersFactory(this).setEnableDecoderFallback(true);
        exoPlayer = new ExoPlayer.Builder(this).setRenderersFactory(factory).setLoadControl(loadControl).build();
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        binding.exoPlayer.setPlayer(exoPlayer);
        // Posting defers setAdapter until the list has been laid out, because it needs the list's
        // measured width and height.
        binding.thumbnailList.post(new Runnable() {
            @Override
            public void run() {
                setAdapter();
            }
        });


        String userAgent = Util.getUserAgent(binding.exoPlayer.getContext(), getString(R.string.app_name));
        // DefaultDataSource reads file and content URIs, with HTTP going through the given factory
        // and user agent.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri));
        exoPlayer.setMediaSource(videoSource);
        exoPlayer.prepare(videoSource, true, false);
        exoPlayer.setPlayWhenReady(true);
        // Polls every 10 ms and keeps preview inside the trim range. Past trimRight it pauses,
        // rewinds to trimLeft and stops polling; otherwise it moves the seek bar.
        runnable = new Runnable() {
            public void run() {

                if (exoPlayer.getCurrentPosition() > trimRight) {
                    exoPlayer.setPlayWhenReady(false);
                    exoPlayer.seekTo(trimLeft);
                    binding.playPause.setBackground(ContextCompat.getDrawable(TrimActivity.this, R.drawable.playbutton));
                    handler.removeCallbacksAndMessages(null);
                } else if (exoPlayer.getCurrentPosition() >= durationUri) {
                    exoPlayer.setPlayWhenReady(false);
                    exoPlayer.seekTo(0);
                    isSeek = false;
                    binding.playPause.setBackground(ContextCompat.getDrawable(TrimActivity.this, R.drawable.playbutton));
                    handler.removeCallbacksAndMessages(null);

                } else {
                    binding.sbPlayerTrim.setProgress((int) exoPlayer.getContentPosition());
                    handler.postDelayed(this::run, 10);
                }

            }
        };
        // Starts the first polling loop to match the autoplay set above.
        handler.postDelayed(runnable, 10);

    }


    /**
     * Builds the times for the thumbnail strip, as many as square frames fit across the list.
     */
    private void setAdapter() {

        int recyclerViewWidth = binding.thumbnailList.getWidth();
        int recyclerViewHeight = binding.thumbnailList.getHeight();
        float thumbWidth = (float) recyclerViewWidth / (float) recyclerViewHeight;
        // Width over height, truncated: a 1,000 by 100 px list gives 10. A list narrower than it
        // is tall gives 0, the loop is skipped, and only the first entry remains.
        int thumbNailCount = (int) (thumbWidth);
        long intervals = 1000;
        ArrayList<Long> thumbNailList = new ArrayList<>();
        // The first entry is the fixed 1,000, so the list holds count plus one values.
        thumbNailList.add(intervals);

        for (long x = 1; x <= thumbNailCount; x++) {
            // Evenly spaced times, each multiplied by 1,000: a 10,000 ms clip with 10 thumbnails
            // gives 1,000,000, 2,000,000 and so on up to 10,000,000.
            long frameTimeMillis = (durationUri / thumbNailCount) * x;
            thumbNailList.add(frameTimeMillis * 1000);
        }

        AdapterThumbnailTrimVideo thumbListAdapter = new AdapterThumbnailTrimVideo(thumbNailList, this, videoUri);
        binding.thumbnailList.setHasFixedSize(true);
        binding.thumbnailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.thumbnailList.setAdapter(thumbListAdapter);

    }


    /**
     * Shows the full-screen progress dialog that MyBroadcastReceiver fills in. It cannot be
     * dismissed by back or an outside tap, and its toolbar back button asks for confirmation
     * instead.
     */
    private void processVideoWithService() {
        processDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(TrimActivity.this), R.layout.video_process_dialog, null, false);
        videoProcessdialog.setContentView(processDialogBinding.getRoot());
        if (videoProcessdialog.getWindow() != null) {
            videoProcessdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            videoProcessdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Status bar colour is applied before show and again after show, and the activity window's
        // status bar is set to the same white.
        videoProcessdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        videoProcessdialog.getWindow().setStatusBarColor(ContextCompat.getColor(TrimActivity.this, R.color.white));
        videoProcessdialog.setCancelable(false);
        processDialogBinding.progressBar.setProgress(0);
        processDialogBinding.progressBar.setMax(100);
        processDialogBinding.toolBar.title.setVisibility(View.GONE);
        processDialogBinding.toolBar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cancelDialog.isShowing()) {
                    openCancelProcessDialog();
                }
            }
        });
        videoProcessdialog.show();
        videoProcessdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        videoProcessdialog.getWindow().setStatusBarColor(ContextCompat.getColor(TrimActivity.this, R.color.white));
        getWindow().setStatusBarColor(ContextCompat.getColor(TrimActivity.this, R.color.white));
    }

    /**
     * Re-inflates the confirmation dialog each time it opens. "No" closes only this dialog and
     * leaves processing running.
     */
    private void openCancelProcessDialog() {
        cancelBinding = DataBindingUtil.inflate(LayoutInflater.from(TrimActivity.this), R.layout.dialog_cancel, null, false);
        cancelDialog.setContentView(cancelBinding.getRoot());
        cancelDialog.setCancelable(false);
        cancelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancelDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelDialog.show();
        cancelBinding.linCancel.setText("No");
        cancelBinding.linOk.setText("Yes");
        cancelBinding.linCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.dismiss();
            }
        });

        cancelBinding.linOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.dismiss();
                videoProcessdialog.dismiss();
                // Confirming cancel stops the running service and leaves the screen; onDestroy
                // unregisters the receiver.
                stopService(new Intent(TrimActivity.this, VideoService.class));
                finish();
            }
        });
    }


}
