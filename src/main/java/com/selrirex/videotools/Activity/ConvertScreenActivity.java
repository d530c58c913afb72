/*
 * Runs one FFmpeg command, passed in by the launching intent, while showing its progress, then
 * hands a result back and finishes. setToolBar reads the intent flags, fills the shared fields
 * (command, duration, output paths) and starts one of three runs: an audio conversion, a
 * service-driven run or a video conversion. Each run registers a statistics callback that turns
 * the reported time into a percent of duration for the progress bar, then starts FFmpeg
 * asynchronously; its completion callback saves or forwards the output and finishes with
 * RESULT_OK. Back presses open a quit dialog that can cancel FFmpeg and finish early. setBinding
 * must run before setToolBar, since every branch writes to binding.
 */
package com.selrirex.videotools.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.selrirex.videotools.AudioInfo;
import com.selrirex.videotools.Constants.FileUtils;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.Model.VideoProperty;
import com.selrirex.videotools.R;
import com.selrirex.videotools.Services.VideoService;
import com.selrirex.videotools.VideoInformation;
import com.selrirex.videotools.adBackScreenListener;
import com.selrirex.videotools.databinding.ActivityConvertScreenBinding;
import com.selrirex.videotools.databinding.DialogQuitProcessBinding;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

public class ConvertScreenActivity extends BaseActivity implements View.OnClickListener {
    AudioInfo audio;
    ActivityConvertScreenBinding binding;
    Dialog dialog;
    /**
     * Output path from the "OutpuPath" extra on the video path; after a successful run it is
     * scanned and passed to ResultActivity.
     */
    String outPutPath;
    String videoPath;
    String videoName;
    String fileName;

    boolean isFromCamera = false;
    int width;
    int height;
    int uniqueId;
    DialogQuitProcessBinding quitBinding;

    VideoInformation modelVideoInfo;
    /**
     * Output path for the audio and service runs; the file is copied to public storage only after
     * a return code of 0.
     */
    String outputFilePath;

    /**
     * Length each percent is taken against, read from the audio, the video property or the model;
     * if none supplies it, it stays 0 and the callbacks divide by 1 instead.
     */
    long duration = 0;
    long time = 0;
    /**
     * Written by the statistics callback and read by runnables posted to the UI thread; a runnable
     * reads the field when it runs, so it can show a newer value than the one that posted it.
     */
    int progress = 0;
    /**
     * Arguments handed to FFmpeg as they are; each branch of setToolBar fills this before its run
     * starts.
     */
    String[] command;

    @Override
    public void initMethod() {

    }

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_convert_screen);
        binding.toolBar.title.setVisibility(View.GONE);
        // Enabled from the start, so the system back action opens the quit dialog instead of
        // finishing the activity while FFmpeg is running.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                openQuitDialog();
            }
        });
    }

    @Override
    public void setToolBar() {
        // The first true flag wins in the order audio, service, then the default video path. Each
        // branch expects its own extras: "audio" and a string array "Command"; "videoProperty" and
        // a string array "Command"; or a string list "Command".
        boolean isFromAudio = getIntent().getBooleanExtra("isFromAudio", false);
        boolean fromService = getIntent().getBooleanExtra("fromService", false);
        boolean isFromBrowse = getIntent().getBooleanExtra("isFromBrowse", false);
        boolean isFromCompress = getIntent().getBooleanExtra("isFromCompress", false);
        if (isFromAudio) {
            command = getIntent().getStringArrayExtra("Command");
            audio = getIntent().getParcelableExtra("audio");
            outputFilePath = getIntent().getStringExtra("outputFilePath");
            duration = audio.getDuration();
            binding.converterlottie.setVisibility(View.VISIBLE);
            binding.converterlottie.playAnimation();
            forAudio();
        } else if (fromService) {
            Intent intent = getIntent();
            // Each argument arrives whole, so one that contains a space, such as a path, stays one
            // argument.
            command = intent.getStringArrayExtra("Command");
            VideoProperty videoProperty = intent.getParcelableExtra("videoProperty");
            duration = videoProperty.getTotal_duration();
            outputFilePath = getIntent().getStringExtra("OutpuPath");
            Log.e("TAG", "setToolBar: " + outputFilePath);
            binding.lottie.setVisibility(View.GONE);
            binding.lottieimg.setVisibility(View.GONE);
            binding.converterlottie.setVisibility(View.VISIBLE);
            binding.converterlottie.playAnimation();
            forService();
        } else {
            // Without a "model" extra, videoPath stays null, and convertVideo then finishes the
            // activity without running FFmpeg.
            if (getIntent().hasExtra("model")) {
                modelVideoInfo = getIntent().getParcelableExtra("model");
                fileName = getIntent().getStringExtra("fileName");
                // Browsed items resolve their URI through FileUtils.getPath; other items go
                // through Utils.getRealPathFromURI on Android Q and later, and use the stored path
                // as is on older versions.
                if (isFromBrowse) {
                    videoPath = FileUtils.getPath(this, Uri.parse(modelVideoInfo.getPath()));
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        videoPath = Utils.getRealPathFromURI(Uri.parse(modelVideoInfo.getPath()));
                    } else {
                        videoPath = modelVideoInfo.getPath();
                    }
                }
                duration = modelVideoInfo.getDuration();
            }

            if (isFromCompress) {
                binding.converterlottie.setVisibility(View.GONE);
                binding.converterlottie.playAnimation();
                binding.convertTrim.setText("Video Compressing...");
                binding.lottieimg.setVisibility(View.GONE);
                binding.lottie.setVisibility(View.VISIBLE);
            } else {
                binding.lottie.setVisibility(View.GONE);
                binding.lottieimg.setVisibility(View.GONE);
                binding.convertTrim.setText("Video Converting...");
                binding.converterlottie.setVisibility(View.VISIBLE);
                binding.converterlottie.playAnimation();
            }
            forVideo();
        }
    }

    private void forService() {
        // Registered before executeAsync so that statistics from this run are reported from its
        // first update.
        Config.enableStatisticsCallback(new StatisticsCallback() {
            @Override
            public void apply(Statistics newStatistics) {
                if (newStatistics != null) {
                    time = newStatistics.getTime();
                    if (time > 0) {
                        // The percent is time × 100 / duration, rounded half up to a whole number:
                        // time 4500 with duration 9000 gives 50, and 1 of 3 gives 33 while 2 of 3
                        // gives 67. Only values below 100 are posted, so the bar shows at most 99
                        // before the activity finishes.
                        progress = new BigDecimal(time)
                                .multiply(new BigDecimal(100))
                                .divide(new BigDecimal(duration == 0 ? 1 : duration), 0, RoundingMode.HALF_UP)
                                .intValueExact();
                        Log.d("TAG", "apply: " + progress);
                        if (progress < 100) {
                            // View changes are posted to the UI thread because the statistics
                            // callback is not where views may be touched.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateTrimUI(progress);
                                }
                            });
                        }
                    }
                }
            }
        });
        FFmpeg.executeAsync(command, new ExecuteCallback() {

            @Override
            public void apply(long executionId, int returnCode) {
                // Only a return code of 0 saves the output and shows the success message; any
                // other code shows it in the failure message.
                if (returnCode == 0) {
                    Utils.saveVideosToDevice(new File(outputFilePath));
                    Toast.makeText(ConvertScreenActivity.this, "Saved video SuccessFully", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ConvertScreenActivity.this, "Conversion failed: " + returnCode, Toast.LENGTH_LONG).show();
                }
                // Both outcomes stop VideoService and finish with RESULT_OK, so the caller gets
                // RESULT_OK even after a failed run and must not treat it as success.
                stopService(new Intent(ConvertScreenActivity.this, VideoService.class));
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Resets the bar and text to 0 before the run, so the screen starts clean even if the layout
     * holds other values.
     */
    public void forAudio() {
        binding.toolBar.backBtn.setOnClickListener(this);
        binding.progressBar.setProgress(0);
        binding.txtx.setText("0 %");
        binding.convertTrim.setText("Audio's Format Converting...");
        convertAudio();
    }

    private void convertAudio() {
        // Same percent computation as forService, but it only updates the bar and the number, with
        // no stage text.
        Config.enableStatisticsCallback(new StatisticsCallback() {
            @Override
            public void apply(Statistics newStatistics) {
                if (newStatistics != null) {
                    time = newStatistics.getTime();
                    if (time > 0) {
                        progress = new BigDecimal(time).multiply(new BigDecimal(100))
                                .divide(new BigDecimal(duration == 0 ? 1 : duration), 0, RoundingMode.HALF_UP).intValueExact();
                        Log.d("TAG", "apply: " + progress);
                        if (progress < 100) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateProgressUI(progress);
                                }
                            });
                        }
                    }
                }
            }
        });

        FFmpeg.executeAsync(command, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                // Only a return code of 0 copies the output to public storage; the result carries
                // isConverted true only when that copy was made.
                boolean isConverted = false;
                if (returnCode == 0) {
                    File file = new File(outputFilePath);
                    isConverted = saveVideosToDevice(file);
                    Toast.makeText(ConvertScreenActivity.this, isConverted ? "Conversion successfully" : "Conversion not saved", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ConvertScreenActivity.this, "Conversion failed: " + returnCode, Toast.LENGTH_LONG).show();
                }
                // Reuses the launching intent as result data, so the caller gets back its own
                // extras plus isConverted.
                Intent intent = getIntent();
                intent.putExtra("isConverted", isConverted);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Copies the file into the Downloads subfolder named by Utils.BACKGROUNDRECORDER_Audio. On
     * Android Q and later, Utils.saveAudio creates the destination and returns its Uri, and the
     * bytes are then copied into it. Older versions copy by path into the folder. It returns true
     * when no exception is thrown; any exception is printed and gives false.
     */
    private boolean saveVideosToDevice(File outputFile) {
        try {
            File output = new File(outputFile.getAbsolutePath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri uri = Utils.saveAudio(this, output.getName(), Environment.DIRECTORY_DOWNLOADS + Utils.BACKGROUNDRECORDER_Audio, output.length());
                Utils.copyFileToInternalStorage(this, uri, output.getAbsolutePath());
            } else {
                File dirs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Utils.BACKGROUNDRECORDER_Audio);
                // The folder is created only when it is missing, so repeated saves reuse it.
                if (!dirs.exists()) {
                    dirs.mkdirs();
                }
                Utils.copyFileToInternalStorageBelow29(this, output.getAbsolutePath(), output.getName(), dirs);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * defaultSets must come first: it creates the dialog, reads the extras that are later
     * forwarded to ResultActivity and wires the back button before the run starts.
     */
    public void forVideo() {
        defaultSets();
        fileName = getIntent().getStringExtra("fileName");
        // Unlike the audio and service paths, this path receives the arguments as a string list
        // and turns them into the array FFmpeg takes.
        command = getIntent().getStringArrayListExtra("Command").toArray(new String[0]);
        binding.progressBar.setProgress(0);
        binding.txtx.setText("0 %");
        convertVideo();
    }

    private void defaultSets() {
        dialog = new Dialog(this);
        outPutPath = getIntent().getStringExtra("OutpuPath");
        isFromCamera = getIntent().getBooleanExtra("isFromCamera", false);
        videoName = getIntent().getStringExtra("name");
        // Missing extras default to 0 or false and are forwarded to ResultActivity with those
        // values.
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);
        uniqueId = getIntent().getIntExtra("uniqueId", 0);
        binding.toolBar.backBtn.setOnClickListener(this);
    }

    private void convertVideo() {
        // A null videoPath skips FFmpeg altogether and finishes at once with RESULT_OK.
        if (videoPath != null) {
            Config.enableStatisticsCallback(new StatisticsCallback() {
                @Override
                public void apply(Statistics newStatistics) {
                    if (newStatistics != null) {
                        time = newStatistics.getTime();
                        if (time > 0) {
                            progress = new BigDecimal(time).multiply(new BigDecimal(100))
                                    .divide(new BigDecimal(duration == 0 ? 1 : duration), 0, RoundingMode.HALF_UP).intValueExact();
                            if (progress < 100) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateProgressUI(progress);
                                    }
                                });
                            }
                        }
                    }
                }
            });
            Log.d("MORGAN_TAG", "convertVideo: " + Arrays.toString(command));
            FFmpeg.executeAsync(command, new ExecuteCallback() {
                @Override
                public void apply(long executionId, int returnCode) {
                    if (returnCode == 0) {
                        // On success, nothing further happens until BackPressedAd calls
                        // BackScreen. Only then is the output scanned, ResultActivity started with
                        // the source and output details, and this activity finished.
                        MainActivity.BackPressedAd(ConvertScreenActivity.this, new adBackScreenListener() {
                            @Override
                            public void BackScreen() {
                                Utils.scanFile(ConvertScreenActivity.this, outPutPath);
                                Intent intent1 = new Intent(ConvertScreenActivity.this, ResultActivity.class);
                                intent1.putExtra("outputPath", outPutPath);
                                intent1.putExtra("fileName", fileName);
                                intent1.putExtra("VideoPath", videoPath);
                                intent1.putExtra("isFromCamera", isFromCamera);
                                intent1.putExtra("width", width);
                                intent1.putExtra("height", height);
                                intent1.putExtra("uniqueId", uniqueId);
                                startActivity(intent1);
                                Intent intent = getIntent();
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    } else {
                        // A nonzero return code finishes with RESULT_OK, without a message and
                        // without opening ResultActivity.
                        Intent intent = getIntent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        } else {
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    private void updateProgressUI(int progress) {
        binding.progressBar.setProgress(progress);
        binding.txtx.setText(progress + " %");
    }

    /**
     * Shows stage text by band: 1 to 39 shows trim1, 41 to 59 shows trim2 and 80 and above shows
     * trim3. At 40 and from 60 to 79 the text already shown stays, so 65 keeps the trim2 text set
     * at 59.
     */
    private void updateTrimUI(int progress) {
        binding.progressBar.setProgress(progress);
        binding.txtx.setText(progress + " %");
        if (progress > 0 && progress < 40) {
            binding.convertTrim.setText(getResources().getText(R.string.trim1));
        } else if (progress >= 41 && progress < 60) {
            binding.convertTrim.setText(getResources().getText(R.string.trim2));
        } else if (progress >= 80) {
            binding.convertTrim.setText(getResources().getText(R.string.trim3));
        }
    }


    @Override
    public void onClick(View v) {
        // The toolbar back button leads to the same confirmation as the system back action.
        if (v.getId() == R.id.back_btn) {
            openQuitDialog();
        }
    }

    private void openQuitDialog() {
        // The dialog is only created on the video path; audio and service conversions need it too
        if (dialog == null) {
            dialog = new Dialog(this);
        }
        // A new binding is inflated on each open and its listeners are attached to the new views,
        // while the same Dialog object is reused.
        quitBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_quit_process, null, false);
        dialog.setContentView(quitBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // Dismissing leaves the FFmpeg run going, and progress updates continue.
        quitBinding.cardNotCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirming resets the display, stops the ongoing FFmpeg run and then finishes with
        // RESULT_OK, in the same way as the other exits.
        quitBinding.cardCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                binding.progressBar.setProgress(0);
                binding.txtx.setText("0 %");
                progress = 0;
                FFmpeg.cancel();
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
