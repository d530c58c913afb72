/*
 * Runs one FFmpeg command taken from the intent and shows its progress. Config's statistics
 * callback turns each encoded time into a percent of the "duration" extra and posts it to the
 * progress bar. FFmpeg.executeAsync's completion callback opens the output in AudioPlayerActivity
 * on success, shows the return code on failure and stays quiet on cancel, then finishes the
 * screen. Back, whether the system back or the toolbar button, opens a quit dialog whose cancel
 * stops FFmpeg and leaves.
 */
package com.selrirex.videotools.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.Model.Audio;
import com.selrirex.videotools.R;
import com.selrirex.videotools.VideoInformation;
import com.selrirex.videotools.databinding.ActivityVideomp3convertBinding;
import com.selrirex.videotools.databinding.DialogQuitProcessBinding;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Runs the extract command sent by ExtractMP3Activity with progress against "duration"; back asks
 * whether to cancel. On success the mp3 opens in AudioPlayerActivity.
 */
public class VideoMp3Convert extends BaseActivity {
    ActivityVideomp3convertBinding binding;
    Dialog dialog;
    String[] command;
    String outputPath;
    /**
     * Total length in milliseconds, the same unit as Statistics.getTime, so their ratio is the
     * fraction done.
     */
    long duration = 0;
    int progress = 0;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_videomp3convert);
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                openQuitDialog();
            }
        });
    }

    @Override
    public void setToolBar() {
        binding.toolBar.title.setText(getIntent().getStringExtra(Utils.TITLE));
        binding.toolBar.backBtn.setOnClickListener(v -> openQuitDialog());
    }

    @Override
    public void initMethod() {
        command = getIntent().getStringArrayListExtra(Utils.FF_COMMAND).toArray(new String[0]);
        outputPath = getIntent().getStringExtra(Utils.OUTPUT_VIDEO_PATH);
        duration = getIntent().getLongExtra("duration", 0);
        binding.progressBar.setProgress(0);
        binding.txtx.setText("0 %");
        binding.converterlottie.playAnimation();
        Config.enableStatisticsCallback(new StatisticsCallback() {
            @Override
            public void apply(Statistics newStatistics) {
                if (newStatistics != null && newStatistics.getTime() > 0) {
                    // Percent is time × 100 / duration, rounded half up to a whole number: 45300
                    // ms of 90000 ms gives 50.33, shown as 50. A zero duration divides by 1 so the
                    // division can't throw.
                    progress = new BigDecimal(newStatistics.getTime()).multiply(new BigDecimal(100))
                            .divide(new BigDecimal(duration == 0 ? 1 : duration), 0, RoundingMode.HALF_UP).intValueExact();
                    // Values of 100 or more are not drawn; the screen closes on completion instead
                    // of showing 100 %.
                    if (progress < 100) {
                        // Views may only be touched on the UI thread, so the update is posted
                        // there.
                        runOnUiThread(() -> {
                            binding.progressBar.setProgress(progress);
                            binding.txtx.setText(progress + " %");
                        });
                    }
                }
            }
        });
        FFmpeg.executeAsync(command, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                // Cancel is told apart from failure so that a user's cancel shows no error toast.
                if (returnCode == Config.RETURN_CODE_SUCCESS) {
                    openPlayer();
                } else if (returnCode != Config.RETURN_CODE_CANCEL) {
                    Toast.makeText(VideoMp3Convert.this, "Conversion failed: " + returnCode, Toast.LENGTH_LONG).show();
                }
                // finish runs for every return code; on success it follows the start of the
                // player.
                finish();
            }
        });
    }

    /**
     * The player reads the file from Utils.VIDEO_PATH and its save takes the name from "modal".
     */
    private void openPlayer() {
        // Size and modified time are read from the finished file, so they describe the written
        // mp3.
        File file = new File(outputPath);
        startActivity(new Intent(this, AudioPlayerActivity.class)
                .putExtra("modal", new Audio(file.getName(), file.length(), duration, outputPath, file.lastModified()))
                .putExtra(Utils.VIDEO_PATH, new VideoInformation(outputPath, file.getName(), file.length(), duration, file.lastModified())));
    }

    private void openQuitDialog() {
        if (dialog == null) {
            dialog = new Dialog(this);
        }
        // A fresh binding is inflated on each call and replaces the reused dialog's content, so
        // the listeners below belong to the views actually shown.
        DialogQuitProcessBinding quitBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_quit_process, null, false);
        dialog.setContentView(quitBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        quitBinding.cardNotCancel.setOnClickListener(v -> dialog.dismiss());
        quitBinding.cardCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The cancelled run reports RETURN_CODE_CANCEL to the execute callback, which then
                // shows no toast.
                FFmpeg.cancel();
                finish();
            }
        });
    }
}
