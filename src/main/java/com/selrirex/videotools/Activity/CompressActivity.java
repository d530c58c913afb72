/*
 * Previews a chosen video with ExoPlayer and builds an ffmpeg-style scale command for compressing
 * it, which is then handed to ConvertScreenActivity. On creation the activity reads the
 * VideoInformation extra, resolves a file path, and starts looping playback with a seek bar driven
 * by the shared handler. A background pass reads the source size and fills widthHeightList with
 * candidate sizes. On the main thread those sizes are copied into testList, which the quality
 * dialog reads at indexes 0 to 2. A tapped row writes its size into applyWidth and applyHeight,
 * and actionCompressVideo reads that size to build the argument list, starts the next screen and
 * finishes. Resolutions therefore have to be computed before a row tap has any effect.
 */
package com.selrirex.videotools.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.selrirex.videotools.Constants.AppPref;
import com.selrirex.videotools.Constants.FileUtils;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.Model.Resolution;
import com.selrirex.videotools.Model.WidthHeight;
import com.selrirex.videotools.R;
import com.selrirex.videotools.VideoInformation;
import com.selrirex.videotools.databinding.ActivityCompressBinding;
import com.selrirex.videotools.databinding.DialogCompressVideoBinding;
import com.selrirex.videotools.databinding.DialogNameBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CompressActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Binding for the activity layout. openCompressDialog declares a local binding of the dialog
     * layout with the same name, so inside that method and its listeners binding means the dialog
     * views, not these.
     */
    ActivityCompressBinding binding;

    /**
     * Source frame size, read in defaultViews on a background thread. Width against height picks
     * the landscape or portrait width list, and both values are passed to ConvertScreenActivity as
     * the "width" and "height" extras.
     */
    int width, height;
    List<Resolution> resolutionList;
    /**
     * Candidate output sizes built by calculateLandscapeResolution or calculateResolution.
     * defaultViews replaces it with a fresh list, so the list created in onCreate is never the one
     * that gets filled.
     */
    List<WidthHeight> widthHeightList;
    List<Integer> widthList;

    /**
     * Set on every loop pass of the resolution methods, so after a pass they hold the last entry
     * of the width list and its height.
     */
    int videoWidth, videoHeight;

    /**
     * True from onCreate until the first onPause or onResume runs. It lets the autoplay started in
     * setPlayer survive that first lifecycle callback.
     */
    boolean isFromStart = false;
    /**
     * Built with no looper argument while the activity is constructed, so its posts run on the
     * main thread. The 10 ms label runnable and the 100 ms updateSeekBar loop both post here, and
     * onDestroy clears them all at once.
     */
    Handler handler = new Handler();

    /**
     * 1 for sources at least 1080 wide and 720 high, otherwise 0 (see getQuality).
     * actionCompressVideo compares it against 2.
     */
    int getQuality = 0;
    boolean isSeek = false;

    Runnable runnable;

    int largeWidth, largeHeight;
    int mediumWidth, mediumHeight;
    int smallWidth, smallHeight;

    long cutLeft, cutRight;

    DialogNameBinding nameBinding;
    Dialog dialogName;

    VideoInformation videoInformation;
    Uri videoUri;
    /**
     * Duration in milliseconds from VideoInformation. It is used as the seek bar maximum and as
     * the end label, so seek bar progress is in milliseconds too.
     */
    long durationUri;

    int setWidth, setHeight;
    /**
     * applyWidth and applyHeight are the size that actionCompressVideo scales to. They start as
     * the source size, are reset to it each time the dialog opens, and only hold a smaller size
     * after a quality row is tapped. calculatedHeight is scratch space for the resolution loops.
     */
    int applyWidth, applyHeight, calculatedHeight;

    public ExoPlayer exoPlayer;
    boolean isFromBrowse = false;
    int totalSeconds;
    String videopath;
    BroadcastReceiver mReceiver = null;
    private AppPref sharedPreferencesManager; // Preference Manager
    long videoLengthInSec;
    long trimLeft, trimRight;
    /**
     * Main-thread copy of widthHeightList, appended once the background pass completes. The dialog
     * rows and their taps read only this list.
     */
    List<WidthHeight> testList;
    /**
     * Sets up the screen from the "model" intent extra, which must be present because its path and
     * duration are read straight away. It then starts playback and the seek bar, and starts the
     * background resolution pass last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompressBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        binding.toolBar.title.setText("Compress");
        widthHeightList = new ArrayList<>();
        testList = new ArrayList<>();
        sharedPreferencesManager = new AppPref(this); // Initialize here
        isFromStart = true;
        trimLeft = 0;

        videoInformation = getIntent().getParcelableExtra("model");
        videoUri = Uri.parse(videoInformation.getPath());
        durationUri = videoInformation.getDuration();
        isFromBrowse = getIntent().getBooleanExtra("isFromBrowse", false);
        // Browsed items resolve their content URI through FileUtils. Otherwise Android Q and later
        // resolve a real path from the URI, and older versions use the stored path string as it
        // is. This path, not videoUri, feeds both the player and the command's -i input.
        if (isFromBrowse) {
            videopath = (FileUtils.getPath(this, Uri.parse(videoInformation.getPath())));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                videopath = Utils.getRealPathFromURI(videoUri);
            } else {
                videopath = (videoInformation.getPath());
            }

        }

        // Cast to int because SeekBar takes int. A duration of 125000 ms gives a maximum of
        // 125000, one step per millisecond.
        binding.seekbar.setMax((int) durationUri);

        // Seeds applyWidth and applyHeight with the source size, so the labels show the untouched
        // resolution before any quality is picked.
        int[] resolution = Utils.getVideoResolution(this, videoUri);
        applyWidth = resolution[0];
        applyHeight = resolution[1];
        binding.currentQltyText.setText("Current Video Quality: " + applyWidth + "X" + applyHeight);
        binding.currentQltyText.setText("Current Video quality: " + applyWidth + "X" + applyHeight);
        binding.currentSizeText.setText("Approx: " + Utils.formatSize(Utils.getFileSize(this, videoUri)));

        videoLengthInSec = TimeUnit.MILLISECONDS.toSeconds(durationUri);
        setLabelStartEndTrimAndCut(Utils.formatTime(trimLeft), Utils.formatTime(durationUri));
        // setPlayer must run before setPlayerSeekbar, because the 10 ms runnable posted there
        // reads exoPlayer's position on its first tick.
        setPlayer();
        setPlayerSeekbar();
        dialogName = new Dialog(this);
        clicks();
        // Runs last so the background read of width and height starts once the views and player
        // exist. Until it completes, testList is empty.
        openDisposal();

    }

    private void setupSeekBar() {
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && exoPlayer != null) {
                    exoPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // User has started touching the SeekBar
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(false); // Pause playback while the user is seeking
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // User has stopped touching the SeekBar
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(true); // Resume playback after the user stops seeking
                }
            }
        });
    }

    /**
     * Computes the candidate sizes off the main thread, then publishes them to testList on the
     * main thread. The Boolean the callable returns is ignored by the subscriber; only the side
     * effects on the fields matter.
     */
    public void openDisposal() {
        CompositeDisposable disposable = new CompositeDisposable();

        //do in background

        disposable.add(
                Observable.fromCallable(() -> {

                            // Runs on an io thread. It writes width, height, getQuality,
                            // totalSeconds and a new widthHeightList, and the branch below reads
                            // width and height right after.
                            defaultViews();
                            // Landscape sources (width greater than height) use Utils.landscapeWidths as
                            // target widths; portrait or square sources use Utils.portraitWidths.
                            // Both branches fill widthHeightList in list order.
                            if (width > height) {
                                calculateLandscapeResolution();
                            } else {
                                calculateResolution();
                            }
                            return false;
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // Copies the computed sizes into testList on the main thread. Only
                            // from here on do the dialog rows show sizes and respond to taps.
                            testList.addAll(widthHeightList);
                        })

        );
    }

    /**
     * Wires the play/pause overlay and the compress button to onClick, and makes the toolbar back
     * button close the activity.
     */
    private void clicks() {
        binding.compressVideo.setOnClickListener(this);
        binding.playerPause.setOnClickListener(this);
        binding.toolBar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.playerPause) {
            // The icon follows the state the toggle below is about to set. If it is playing now,
            // the play icon appears because playback is about to pause; if it is paused, the icon
            // is cleared because playback resumes.
            if (exoPlayer.getPlayWhenReady()) {

                binding.playPause.setBackground(ContextCompat.getDrawable(CompressActivity.this, R.drawable.playbutton));
            } else {
                binding.playPause.setBackground(null);
            }
            exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
        } else if (view.getId() == R.id.compressVideo) {

            // Pauses the preview, and shows the play icon, before the quality dialog opens over
            // it.
            if (exoPlayer.getPlayWhenReady()) {
                binding.playPause.setBackground(getResources().getDrawable(R.drawable.playbutton, null));
                exoPlayer.setPlayWhenReady(false);
            }
            openCompressDialog();
        }
    }

    /**
     * Fills widthHeightList with one size per entry of Utils.landscapeWidths, keeping the source
     * aspect ratio and giving an even height.
     */
    private void calculateLandscapeResolution() {
        widthList = new ArrayList<>();
        widthList = Utils.landscapeWidths();
        for (int i = 0; i < widthList.size(); i++) {
            // Both branches compute height × target / width. For a 1920x1080 source and a target
            // of 854, the else branch gives 1080 × 0.44479 ≈ 480.4, which truncates to 480. For a
            // 640x360 source and a target of 1280, the first branch gives 360 / 0.5 = 720.
            if (width < widthList.get(i) || width == widthList.get(i)) {
                float ratio = (float) width / widthList.get(i);
                calculatedHeight = (int) (height / ratio);
                // An odd height is bumped up by one to make it even. For example, 481 becomes 482.
                if (calculatedHeight % 2 != 0) {
                    calculatedHeight = calculatedHeight + 1;
                }
            } else {
                float ratio = (float) widthList.get(i) / width;
                calculatedHeight = (int) (height * ratio);
                if (calculatedHeight % 2 != 0) {
                    calculatedHeight = calculatedHeight + 1;
                }
            }
            videoHeight = calculatedHeight;
            videoWidth = widthList.get(i);
            widthHeightList.add(new WidthHeight(widthList.get(i), calculatedHeight));
        }
    }




    /**
     * Shows the quality chooser. Each of the FHD, HD and SD rows maps to testList index 0, 1 or 2.
     * A tapped row copies that size into applyWidth and applyHeight and starts the compression,
     * which also finishes this activity.
     */
    private void openCompressDialog() {
        // This local binding shadows the activity's binding field for the rest of the method and
        // inside the delayed retry, so txtFullHd and the other row labels are dialog views.
        DialogCompressVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_compress_video, null, false);

        View view = binding.getRoot();
        Dialog quality = new Dialog(this, R.style.CustomBottomSheetDialog);
        quality.setContentView(view);
        quality.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        quality.getWindow().setGravity(Gravity.CENTER);
        quality.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        quality.setCancelable(true);
        WindowManager.LayoutParams params = quality.getWindow().getAttributes();
        params.dimAmount = 0.5f; // Set your dimming level here
        quality.getWindow().setAttributes(params);
        // Converts 15 dp to pixels for the current density, so the dialog keeps the same side
        // inset on every screen. For example, at a density of 3 this is 45 px.
        int marginInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(marginInPixels, 0, marginInPixels, 0);
        view.setLayoutParams(layoutParams);
        TextView empText = view.findViewById(R.id.currentQuality);
        // Re-reading the source size here resets applyWidth and applyHeight each time the dialog
        // opens, so a cancelled dialog leaves the command at full source size.
        int[] resolution = Utils.getVideoResolution(this, videoUri);
        applyWidth = resolution[0];
        applyHeight = resolution[1];
        empText.setText("Current Quality: " + applyWidth + "X" + applyHeight);


        try {

            // Indexes 0, 1 and 2 map to the FHD, HD and SD rows, so testList must hold at least
            // three entries. If the background pass has not finished, get throws, and the catch
            // retries once; a list still empty then leaves the rows blank.
            binding.txtFullHd.setText(testList.get(0).getWidth() + " x " + testList.get(0).getHeight());
            binding.txtHD.setText(testList.get(1).getWidth() + " x " + testList.get(1).getHeight());
            binding.txtSD.setText(testList.get(2).getWidth() + " x " + testList.get(2).getHeight());
        } catch (Exception e) {
            // Resolutions may still be computing in the background; retry shortly
            new Handler().postDelayed(() -> {
                if (testList.size() < 3) {
                    return;
                }
                binding.txtFullHd.setText(testList.get(0).getWidth() + " x " + testList.get(0).getHeight());
                binding.txtHD.setText(testList.get(1).getWidth() + " x " + testList.get(1).getHeight());
                binding.txtSD.setText(testList.get(2).getWidth() + " x " + testList.get(2).getHeight());
            }, 1500);
        }
        // Initialize images for each quality option
        ImageView imageView1080p = view.findViewById(R.id.Full_Hd1080);
        ImageView imageView720p = view.findViewById(R.id.Hd720);
        ImageView imageView480p = view.findViewById(R.id.Sd480);

        // Retrieve the saved resolution from SharedPreferences
        String savedResolution = sharedPreferencesManager.getVideoQuality();

        // Preselect the saved quality, or 720p if none is saved
        String qualityTag = (savedResolution == null || savedResolution.isEmpty()) ? "720p" : savedResolution;
        // A saved tag other than "1080p" or "720p" falls to the 480p check mark, as
        // updateQualitySelection's else branch shows.
        updateQualitySelection(qualityTag, imageView1080p, imageView720p, imageView480p);

        // Cancel button logic
        view.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quality.dismiss();
            }
        });

        view.findViewById(R.id.Full_HD).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // A row tapped before the background pass has filled the list does nothing.
                if (testList.size() < 3) {
                    return;
                }
                String qualityTag = "1080p";
                // updateQualitySelection only changes the check-mark images here; the tag is not
                // written back to preferences in this method.
                updateQualitySelection(qualityTag, imageView1080p, imageView720p, imageView480p);
                // Copies the chosen target size into applyWidth and applyHeight, the size that
                // actionCompressVideo scales to.
                applyWidth = testList.get(0).getWidth();
                applyHeight = testList.get(0).getHeight();
                // actionCompressVideo starts the next activity and finishes this one, and the
                // dialog is dismissed after that call returns.
                actionCompressVideo("FHD");
                quality.dismiss();
            }
        });

        view.findViewById(R.id.HD).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                if (testList.size() < 3) {
                    return;
                }
                String qualityTag = "720p";
                updateQualitySelection(qualityTag, imageView1080p, imageView720p, imageView480p);
                applyWidth = testList.get(1).getWidth();
                applyHeight = testList.get(1).getHeight();
                actionCompressVideo("HD");
                quality.dismiss();
            }
        });

        view.findViewById(R.id.SD).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                if (testList.size() < 3) {
                    return;
                }
                String qualityTag = "480p";
                updateQualitySelection(qualityTag, imageView1080p, imageView720p, imageView480p);
                applyWidth = testList.get(2).getWidth();
                applyHeight = testList.get(2).getHeight();
                actionCompressVideo("SD");
                quality.dismiss();
            }
        });

        // Cancel button logic
        view.findViewById(R.id.cancelButton).setOnClickListener(v -> quality.dismiss());

        quality.show();
    }


    private void getVideoResolutions(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {

            // Get video height and width
            retriever.setDataSource(videoPath);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

            int videoHeight = Integer.parseInt(heightStr);
            int videoWidth = Integer.parseInt(widthStr);

            Log.d("VideoInfo", "Video Height: " + videoHeight);
            Log.d("VideoInfo", "Video Width: " + videoWidth);
            applyHeight = videoHeight;
            applyWidth = videoWidth;

            // Generate smaller standard resolutions based on video's aspect ratio
            List<int[]> resolutions = generateResolutions(videoWidth, videoHeight);

            // Convert each resolution into WidthHeight object and add to list
            for (int[] res : resolutions) {
                long estimatedSize = estimateFileSize(res[0], res[1]);
                widthHeightList.add(new WidthHeight(res[0], res[1], Utils.formatSize(estimatedSize)));
                Log.d("GeneratedResolution", res[0] + "x" + res[1] + " Approx : " + Utils.formatSize(estimatedSize));
            }
            testList.addAll(widthHeightList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // Generate smaller resolutions based on video's original aspect ratio
    private List<int[]> generateResolutions(int videoWidth, int videoHeight) {
        List<int[]> resolutions = new ArrayList<>();

        // Standard resolutions (starting from 1920x1080)
        int[][] standardResolutions = {
                {1920, 1080},  // 1080p
                {1280, 720},   // 720p
                {854, 480},    // 480p
                {640, 360},    // 360p
                {426, 240}     // 240p
        };

        // Calculate the aspect ratio of the video
        float videoAspectRatio = (float) videoWidth / videoHeight;

        // Scale standard resolutions based on video aspect ratio
        for (int[] res : standardResolutions) {
            int newWidth = res[0];
            int newHeight = res[1];

            // Adjust based on video's aspect ratio
            int scaledHeight = (int) (newWidth / videoAspectRatio);
            if (scaledHeight > newHeight) {
                newWidth = (int) (newHeight * videoAspectRatio);
            } else {
                newHeight = scaledHeight;
            }

            resolutions.add(new int[]{newWidth, newHeight});
        }

        return resolutions;
    }

    // Rough estimation logic based only on resolution
    private long estimateFileSize(int width, int height) {
        // Using total pixels and scaling relative to known resolution size
        long originalPixels = applyWidth * applyHeight;
        long newPixels = width * height;
        return videoInformation.getSize() * newPixels / originalPixels;
    }

    /**
     * Marks exactly one of the three rows as selected. Any string other than "1080p" or "720p",
     * including null, selects the 480p row.
     */
    private void updateQualitySelection(String selectedQuality, ImageView imageView1080p, ImageView imageView720p, ImageView imageView480p) {
        if ("1080p".equals(selectedQuality)) {
            imageView1080p.setImageResource(R.drawable.selected_check);
            imageView720p.setImageResource(R.drawable.unselected_check);
            imageView480p.setImageResource(R.drawable.unselected_check);
        } else if ("720p".equals(selectedQuality)) {
            imageView1080p.setImageResource(R.drawable.unselected_check);
            imageView720p.setImageResource(R.drawable.selected_check);
            imageView480p.setImageResource(R.drawable.unselected_check);
        } else {
            imageView1080p.setImageResource(R.drawable.unselected_check);
            imageView720p.setImageResource(R.drawable.unselected_check);
            imageView480p.setImageResource(R.drawable.selected_check);
        }
    }

    /**
     * Sets the start and end time labels. The 10 ms runnable in setPlayerSeekbar keeps overwriting
     * the start label with the playback position.
     */
    private void setLabelStartEndTrimAndCut(String startTxt, String endTxt) {
        binding.start.setText(startTxt);
        binding.end.setText(endTxt);
    }

    /**
     * Builds a looping player with short buffers (5 to 10 s) and decoder fallback, so a device
     * without a matching hardware decoder can try another one. It attaches the player to the view
     * and starts playing as soon as it is ready.
     */
    private void setPlayer() {

        // Customizing ExoPlayer
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                        5000,  // Min Buffer Ms
                        10000, // Max Buffer Ms
                        1500,  // Playback Buffer Ms
                        3000   // Rebuffer Ms
                )
                .build();

        // Create DefaultRenderersFactory
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this)
                .setEnableDecoderFallback(true);  // Enable decoder fallback

        exoPlayer = new ExoPlayer.Builder(this)
                .setRenderersFactory(renderersFactory)
                .setLoadControl(loadControl)
                .build();

        // Loops the single item, so the preview restarts at the end instead of stopping.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);

        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Each callback with playWhenReady true posts a new self-repeating 100 ms
                // updateSeekBar on the shared handler. These run until onDestroy clears the
                // handler.
                if (playWhenReady) {
                    updateSeekBar(); // Start updating SeekBar when playing
                }
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.Listener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
            }
        });

        binding.exoPlayer.setPlayer(exoPlayer);

        // DefaultDataSource reads file and content URIs itself and uses this HTTP factory, with
        // the app-name user agent, only for network URIs.
        String userAgent = Util.getUserAgent(binding.exoPlayer.getContext(), getString(R.string.app_name));
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videopath)));
        exoPlayer.setMediaSource(mediaSource);
        // This prepare overload takes resetPosition true and resetState false, so playback starts
        // from the beginning of the source that was just set.
        exoPlayer.prepare(mediaSource, true, false);
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * Keeps the start label and seek bar in step with playback through a runnable that reposts
     * itself every 10 ms. User drags on the bar are turned into seeks.
     */
    private void setPlayerSeekbar() {
        runnable = new Runnable() {
            @Override
            public void run() {
                binding.start.setText(Utils.formatTime(exoPlayer.getCurrentPosition()));
                binding.seekbar.setProgress((int) exoPlayer.getCurrentPosition());
                // Reposts itself, so the loop runs until onDestroy calls
                // removeCallbacksAndMessages.
                handler.postDelayed(this::run, 10);
            }
        };

        binding.end.setText(Utils.formatTime(durationUri));
        binding.seekbar.setMax((int) durationUri);
        handler.postDelayed(runnable, 10);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags seek the player. The runnable's own setProgress calls arrive
                // with b false, so they never seek back into the player.
                if (b) {
                    exoPlayer.seekTo(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases the player first, then clears the handler, so that no pending label or seek bar
        // update runs after the activity is gone.
        if (exoPlayer != null)
            exoPlayer.release();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The first lifecycle callback after onCreate is skipped so autoplay keeps running. After
        // that, leaving the screen pauses playback.
        if (!isFromStart && exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }

        isFromStart = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Like onPause, this pauses after the first callback. Returning to the screen therefore
        // leaves the preview paused until the user taps play.
        if (!isFromStart && exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        isFromStart = false;
    }


    /**
     * Sets the seek bar from the player position and reposts itself every 100 ms while the player
     * exists.
     */
    private void updateSeekBar() {
        if (exoPlayer != null) {
            int currentPosition = (int) exoPlayer.getCurrentPosition();
            binding.seekbar.setProgress(currentPosition);
            handler.postDelayed(this::updateSeekBar, 100); // Update every 100ms
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are passed to the superclass only.
        if (requestCode == MainActivity.READ_WRITE_CODE) {
            checkWritePermission(grantResults);

        }
    }

    private void checkWritePermission(int[] grantResults) {
        // Only the first result is checked. The rationale dialog asks again with the same
        // READ_WRITE_CODE, so a further denial comes back here.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showMessageOKCancel("You need to allow access to both the permissions", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MainActivity.READ_WRITE_CODE);
                    }
                });
            }
        }
    }

    /**
     * Shows the message with OK running the given listener. Cancel has no listener and just
     * dismisses the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(CompressActivity.this).setMessage(message).setPositiveButton("OK", onClickListener).setNegativeButton("Cancel", null).create().show();
    }

    private void openVideoNameDialog() {

        nameBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_name, null, false);
        View view = nameBinding.getRoot();
        dialogName.setContentView(view);
        dialogName.setCancelable(true);
        dialogName.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogName.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogName.show();
        nameBinding.etName.requestFocus();
        nameBinding.cardSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!nameBinding.etName.getText().toString().isEmpty()) {
                    dialogName.dismiss();
                    actionCompressVideo("");
                } else {
                    Toast.makeText(CompressActivity.this, "Name can't be empty", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the ffmpeg-style argument list and the output path, passes them to
     * ConvertScreenActivity with the video metadata, and finishes this activity. It does nothing
     * when the VideoInformation path is null.
     */
    private void actionCompressVideo(String name) {
        Log.d("Video_TAG", "actionCompressVideo: " + new File(videopath).getPath());
        Log.d("Video_TAG", "Video: " + videoInformation.getPath());
        if (videoInformation.getPath() != null) {
            int rightWidth = applyWidth;
            int rightHeight = applyHeight;
            int targetWidth = 0;
            int targetHeight = 0;
            if (getQuality < 2) {
                targetWidth = applyWidth;
                targetHeight = applyHeight;

            }
            Log.i("actionCompressVideo", "actionCompressVideo: " + targetWidth + "--" + targetHeight);
            int heightRemainder = rightHeight % 2;
            int widthRemainder = rightWidth % 2;
            // The millisecond timestamp keeps output names distinct between runs, for example
            // vid_1700000000000.mp4.
            String outputName = "vid_" + System.currentTimeMillis() + ".mp4";

            ArrayList<String> com = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(Utils.getOutputFilePath(this, outputName));
            // The list becomes: -y to overwrite the output, -i with the input path, -vf with a
            // scale filter, -preset ultrafast, then the output path, which is always last.
            com.add("-y");
            com.add("-i");
            com.add(videopath);
            com.add("-vf");
            // "FHD", "HD" and "SD" scale to the size chosen in the dialog (even, as x264 needs).
            // Any other name, including the empty string from the name dialog, falls through to
            // the expression that halves the input size (iw, ih) and floors it to even.
            if (name.equals("FHD") || name.equals("HD") || name.equals("SD")) {
                com.add("scale=" + rightWidth + ":" + rightHeight);
            } else {
                com.add("scale=trunc(trunc(iw/2)*1/2)*2:trunc(trunc(ih/2)*1/2)*2");
            }
            com.add("-preset");
            com.add("ultrafast");
            com.add(stringBuilder.toString());

            // The "width" and "height" extras are the source size from defaultViews, not the
            // compressed size. "OutpuPath" is the same string as the command's final argument.
            startActivity(new Intent(CompressActivity.this, ConvertScreenActivity.class).putStringArrayListExtra("Command", com).putExtra("name", "test1").putExtra("isFromBrowse", isFromBrowse).putExtra("isFromCompress", true).putExtra("model", videoInformation).putExtra("fileName", outputName).putExtra("isFromCamera", false).putExtra("width", width).putExtra("height", height).putExtra("uniqueId", 100).putExtra("OutpuPath", stringBuilder.toString()));
            SplashActivity.isRated = true;

            // Finishing here means the user returns past this screen once the conversion screen
            // closes.
            CompressActivity.this.finish();
        }
    }

    /**
     * Runs on the io thread from openDisposal. It reads the source size and duration through Utils
     * and resets widthHeightList before the resolution methods append to it.
     */
    private void defaultViews() {
        resolutionList = new ArrayList<>();
        widthHeightList = new ArrayList<>();
        height = (Utils.getVideoHeight(this, videopath, true));
        width = (Utils.getVideoWidth(this, videopath, true));
        getQuality = 0;
        // For example, 1920x1080 gives 1, while a portrait 720x1280 gives 0 because its width is
        // under 1080.
        getQuality = (getQuality(width, height));
        Utils.getBitrate(this, videopath);
        final long timeIn24HourFormat = (Utils.getTimingFile(this, videopath));
        // Splits the millisecond length into hours, minutes and seconds and sums them back. For
        // example, 3725000 ms is 1 h, 2 min and 5 s, which gives totalSeconds = 3725.
        int seconds = (int) ((timeIn24HourFormat / 1000) % 60);
        int minutes = (int) ((timeIn24HourFormat / (1000 * 60)) % 60);
        int hours = (int) ((timeIn24HourFormat / (1000 * 60 * 60)) % 24);
        totalSeconds = (hours * 3600) + (minutes * 60) + seconds;


    }


    private void combineUsed() {
        smallWidth = (int) (width / 3.03f);
        if (smallWidth % 2 != 0) {
            smallWidth = smallWidth - 1;
        }
        smallHeight = (int) (height / 3.03f);
        if (smallHeight % 2 != 0) {
            smallHeight = smallHeight - 1;
        }
        applyWidth = smallWidth;
        applyHeight = smallHeight;

        mediumWidth = (int) (width * 0.50f);
        if (mediumWidth % 2 != 0) {
            mediumWidth = mediumWidth - 1;
        }
        mediumHeight = (int) (height * 0.50f);
        if (mediumHeight % 2 != 0) {
            mediumHeight = mediumHeight - 1;
        }

        largeWidth = (int) (width * 0.75f);
        if (largeWidth % 2 != 0) {
            largeWidth = largeWidth - 1;
        }
        largeHeight = (int) (height * 0.75f);
        if (largeHeight % 2 != 0) {
            largeHeight = largeHeight - 1;
        }
    }

    /**
     * Fills widthHeightList with one even-height size per entry of Utils.portraitWidths, used for
     * portrait and square sources.
     */
    private void calculateResolution() {
        widthList = new ArrayList<>();
        widthList = Utils.portraitWidths();
        for (int i = 0; i < widthList.size(); i++) {
            // Same math as calculateLandscapeResolution, but over Utils.portraitWidths. For
            // example, a 720x1280 portrait source to 480 gives 1280 * 0.6667 ≈ 853, rounded up to 854.
            if (width < widthList.get(i) || width == widthList.get(i)) {
                float ratio = (float) width / widthList.get(i);
                calculatedHeight = (int) (height / ratio);
                if (calculatedHeight % 2 != 0) {
                    calculatedHeight = calculatedHeight + 1;
                }
            } else {
                float ratio = (float) widthList.get(i) / width;
                calculatedHeight = (int) (height * ratio);
                if (calculatedHeight % 2 != 0) {
                    calculatedHeight = calculatedHeight + 1;
                }
            }
            videoHeight = calculatedHeight;
            videoWidth = widthList.get(i);
            widthHeightList.add(new WidthHeight(widthList.get(i), calculatedHeight));
        }
    }

    /**
     * Returns 1 only when both limits are met. For example, 1280x720 gives 1, and 1920x700 gives 0
     * because its height is under 720.
     */
    private int getQuality(int videoAwidth, int videoBheight) {
        if (videoAwidth >= 1080 && videoBheight >= 720) {
            return 1;
        } else {
            return 0;
        }
    }
}
