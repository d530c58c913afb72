/*
 * Plays the video passed in the "model" extra, loops it in an ExoPlayer and keeps a seek bar in
 * step by polling the player from a handler. It then lets the user name an .mp3 file and builds
 * FFmpeg arguments that drop the video stream. Those arguments, the output path and the source
 * details go to VideoMp3Convert, and this screen finishes. The player, handler and runnable are
 * fields shared by setup, the button listeners and the lifecycle callbacks. onDestroy releases the
 * player and empties the handler's queue.
 */
package com.selrirex.videotools.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.selrirex.videotools.Constants.FileUtils;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.R;
import com.selrirex.videotools.VideoInformation;
import com.selrirex.videotools.databinding.ActivityExtractMp3Binding;
import com.selrirex.videotools.databinding.DialogExtractNameBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ExtractMP3Activity extends BaseActivity {
    ActivityExtractMp3Binding binding;
    VideoInformation videoInfo;
    String uri;
    Uri videoUri;
    ExoPlayer exoPlayer;
    Handler handler = new Handler();
    Runnable runnable;
    Dialog dialog;
    long duration;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_extract_mp3);
    }

    @Override
    public void initMethod() {
        // Precondition: the launching intent carries a VideoInformation under "model". Every
        // following line reads videoInfo.
        if (getIntent().hasExtra("model")) {
            videoInfo = getIntent().getParcelableExtra("model");
        }
        binding.layout.title.setText("Video To mp3");
        // The raw string is kept for the extras passed on later. The parsed Uri is used for the
        // size lookup.
        uri = videoInfo.getPath();
        videoUri = Uri.parse(videoInfo.getPath());
        Log.e("TAG", "initMethod: " + uri);
        binding.videoName.setText(videoInfo.getVideoName());
        duration = videoInfo.getDuration();
        binding.videoDuration.setText(Utils.formatTime(duration));
        // The size is read from the content behind the Uri. extractMp3Command reads it again from
        // the same string.
        long videoSizeInByte = Utils.getFileSize(this, videoUri);
        binding.videoSize.setText(Utils.formatSize(videoSizeInByte));
        setPlayer();
        setPlayerSeekbar();
    }

    private void setPlayer() {
        // Buffer settings: at least 5 s and at most 10 s buffered, 1.5 s needed before playback
        // starts and 3 s after a rebuffer.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(5000, 10000, 1500, 3000).build();
        // Decoder fallback lets ExoPlayer try another decoder when the first one fails to
        // initialise.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this)
                .setEnableDecoderFallback(true);
        exoPlayer = new ExoPlayer.Builder(this)
                .setRenderersFactory(renderersFactory)
                .setLoadControl(loadControl)
                .build();
        exoPlayer.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
        binding.exoPlayer.setPlayer(exoPlayer);
        String userAgent = Util.getUserAgent(binding.exoPlayer.getContext(), getString(R.string.app_name));
        // DefaultDataSource reads file and content URIs itself and uses the HTTP factory only for
        // http(s) URIs.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this,
                new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(videoInfo.getPath())));
        exoPlayer.setMediaSource(videoSource);
        // The flags reset the position to the start and keep the player state.
        exoPlayer.prepare(videoSource, true, false);
        exoPlayer.setPlayWhenReady(true);
    }

    private void setPlayerSeekbar() {
        // The runnable reposts itself every 10 ms, so the position label and seek bar follow
        // playback until onDestroy clears the queue. Each repost wraps a new Runnable through
        // this::run, which is why removal uses null rather than the field.
        runnable = new Runnable() {
            @Override
            public void run() {
                binding.currentPos.setText(Utils.formatTime(exoPlayer.getCurrentPosition()));
                // Seek bar units are milliseconds. The int cast holds positions up to about 24.8
                // days.
                binding.seekbar.setProgress((int) exoPlayer.getCurrentPosition());
                handler.postDelayed(this::run, 10);
            }
        };
        binding.totalDuration.setText(Utils.formatTime(duration));
        // The maximum comes from the model's duration, so a progress value maps directly to a
        // millisecond position for seekTo.
        binding.seekbar.setMax((int) duration);
        handler.postDelayed(runnable, 10);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The runnable's own setProgress calls arrive with fromUser
                // false and would otherwise seek every 10 ms.
                if (fromUser) {
                    exoPlayer.seekTo(progress);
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
    public void setToolBar() {
        binding.layout.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.extractMP3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                extractDialog();
            }
        });
        binding.playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows the state being entered: while playing, the play icon appears
                // because the player is about to pause.
                if (exoPlayer.getPlayWhenReady()) {
                    binding.playPause.setBackground(getResources().getDrawable(R.drawable.playbutton));
                } else {
                    binding.playPause.setBackground(null);
                }
                exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
            }
        });
        // This is the same toggle, bound to playPauseClick.
        binding.playPauseClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exoPlayer.getPlayWhenReady()) {
                    binding.playPause.setBackground(getResources().getDrawable(R.drawable.playbutton));
                } else {
                    binding.playPause.setBackground(null);
                }
                exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
            }
        });
    }

    private void extractDialog() {
        dialog = new Dialog(this);
        DialogExtractNameBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_extract_name, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // The name is prefilled without its extension by cutting at the last dot. For example,
        // "clip.final.mp4" becomes "clip.final". A missing name becomes "Unknown Video".
        String title = videoInfo.getVideoName();
        if (TextUtils.isEmpty(title)) {
            title = "Unknown Video";
        }
        if (title.contains(".")) {
            dialogBinding.nameOfFile.setText(title.substring(0, title.lastIndexOf(".")));
        } else {
            dialogBinding.nameOfFile.setText(title);
        }
        dialogBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or whitespace-only name shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(dialogBinding.nameOfFile.getText().toString().trim())) {
                    Toast.makeText(ExtractMP3Activity.this, "Please enter filename", Toast.LENGTH_SHORT).show();
                } else {
                    // The temp folder is cleared before the output file is built and checked for
                    // existence.
                    Utils.deleteTempFolder(ExtractMP3Activity.this);
                    if (!TextUtils.isEmpty(dialogBinding.nameOfFile.getText().toString().trim())) {
                        // The untrimmed text is used, so spaces around the name stay in the file
                        // name.
                        String newName = dialogBinding.nameOfFile.getText().toString() + ".mp3";
                        // The model's name becomes the output name before the model is passed on
                        // to VideoMp3Convert.
                        videoInfo.setVideoName(newName);
                        File outputFile = new File(Utils.getPathTemp(ExtractMP3Activity.this), newName);
                        if (outputFile.exists()) {
                            Toast.makeText(ExtractMP3Activity.this, "File name already exists", Toast.LENGTH_SHORT).show();
                        } else {
                            extractMp3Command(outputFile.getAbsolutePath());
                            // By this point extractMp3Command has already started the converter
                            // and finished this activity.
                            dialog.dismiss();
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    private void extractMp3Command(String outputPath) {
        String videoPath;
        // On Android 10 and later, the stored URI string is resolved to a file path through
        // FileUtils.getPath. Below that version, the string is used as the path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            videoPath = FileUtils.getPath(this,
                    Uri.parse(uri));
        } else {
            videoPath = uri;
        }
        Log.d("path", videoPath);
        // -y overwrites an existing output, -i names the input and -vn drops the video stream.
        // FFmpeg picks the audio format from the .mp3 extension of outputPath.
        String[] commands = {"-y", "-i", videoPath, "-vn", outputPath};
        ArrayList<String> ffmpegCommand = new ArrayList<>(Arrays.asList(commands));
        // The source size travels to the converter as "file_size".
        long originalSize = Utils.getFileSize(this, Uri.parse(uri));
        // Log the FFmpeg command
        String command = "FFmpeg Command: " + Arrays.toString(commands);
        Log.d("FFmpegCommand", command);
        startActivity(new Intent(this, VideoMp3Convert.class)
                .putStringArrayListExtra(Utils.FF_COMMAND, ffmpegCommand)
                .putExtra(Utils.TITLE, Utils.convertVideoToMp3)
                .putExtra("model", videoInfo)
                .putExtra(Utils.VIDEO_PATH, uri)
                .putExtra("file_size", originalSize)
                .putExtra("duration",duration)
                .putExtra(Utils.OUTPUT_VIDEO_PATH, outputPath));
        // Finishing removes this screen, so going back from the converter does not return here.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks cover lifecycle calls that arrive while no player has been built.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    @Override
    protected void onDestroy() {
        // The player is released first, then queued position updates are dropped. Both steps run
        // on the main thread, so no update can read the released player in between.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
