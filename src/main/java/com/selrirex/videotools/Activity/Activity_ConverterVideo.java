/*
 * Shows a chosen video in an ExoPlayer preview, lets the user pick one of seven output containers,
 * and turns that choice into an FFmpeg argument list that is handed to ConvertScreenActivity.
 * onCreate reads a VideoInformation from the "model" extra and resolves a playable path from it.
 * It then calls setPlayer, clicks and setPlayerSeekbar, in that order, because the seekbar polling
 * and the click handlers dereference exoPlayer. The format buttons share one selection state:
 * selectedFormatTextView plus each button's isSelected flag, which getSelectedFormat reads back. A
 * main-thread Handler keeps the seekbar in step with the player until onDestroy releases the
 * player and clears every pending callback.
 */
package com.selrirex.videotools.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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

import com.selrirex.videotools.Constants.FileUtils;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.R;
import com.selrirex.videotools.VideoInformation;
import com.selrirex.videotools.databinding.ActivityConverterVideoBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class Activity_ConverterVideo extends AppCompatActivity implements View.OnClickListener {
    ActivityConverterVideoBinding binding;
    /**
     * True only from onCreate until the first onResume or onPause, so that the first lifecycle
     * callback after creation does not pause the autoplay started in setPlayer.
     */
    boolean isFromStart = false;
    /**
     * Chooses how the path is resolved in onCreate and is forwarded unchanged to the conversion
     * screen.
     */
    private boolean isFromBrowse = false;
    /**
     * The one highlighted format button; clicks() sets it to avi, so it is non-null once onCreate
     * finishes.
     */
    TextView selectedFormatTextView = null;
    VideoInformation videoInfo;
    /**
     * Used both as the player's media URI and as the FFmpeg "-i" input.
     */
    String path;
    ExoPlayer exoPlayer;
    /**
     * Created while the activity is constructed on the main thread, so its runnables run on the
     * main looper and may touch views.
     */
    Handler handler = new Handler();
    Runnable runnable;
    /**
     * trimLeft stays 0 in this class and only feeds the start label; duration comes from probing
     * the resolved file.
     */
    long duration, trimLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConverterVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isFromStart = true;
        trimLeft = 0L;
        // The caller must supply a VideoInformation under "model"; it is dereferenced on the next
        // lines without a null check.
        videoInfo = getIntent().getParcelableExtra("model");
        isFromBrowse = getIntent().getBooleanExtra("isFromBrowse", false);
        // Picks from the file browser resolve their stored content URI through FileUtils. Other
        // entries go through Utils.getRealPathFromURI on Android 10 and later, and use the stored
        // path string as-is on older versions.
        if (isFromBrowse) {
            path = FileUtils.getPath(Activity_ConverterVideo.this, Uri.parse(videoInfo.getPath()));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = Utils.getRealPathFromURI(Uri.parse(videoInfo.getPath()));
            } else {
                path = videoInfo.getPath();
            }
        }
        duration = Utils.getDurationFile(Activity_ConverterVideo.this, path);
        binding.end.setText(Utils.formatTime(duration));
        binding.seekbar.setMax((int) duration);


        binding.toolBar.title.setText("Converter");
        setLabelStartEndTrimAndCut(Utils.formatTime(trimLeft), Utils.formatTime(duration));

        // setPlayer must run first: both the seekbar poll and onClick call exoPlayer methods
        // without null checks.
        setPlayer();
        clicks();
        setPlayerSeekbar();
    }

    /**
     * Starts a self-reposting runnable that copies the player position into the start label and
     * the seekbar every 10 ms. It also routes user drags on the seekbar back into the player.
     */
    private void setPlayerSeekbar() {
        runnable = new Runnable() {
            @Override
            public void run() {
                binding.start.setText(Utils.formatTime(exoPlayer.getCurrentPosition()));
                binding.seekbar.setProgress((int) exoPlayer.getCurrentPosition());
                // Reposting from inside run keeps the poll going indefinitely; it stops only when
                // onDestroy removes all handler callbacks.
                handler.postDelayed(this::run, 10);

            }
        };

        // Replaces the end label and seekbar maximum set in onCreate with the duration stored in
        // the model rather than the one probed from the file.
        binding.end.setText(Utils.formatTime(videoInfo.getDuration()));

        binding.seekbar.setMax((int) videoInfo.getDuration());
        handler.postDelayed(runnable, 10);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; the runnable's own setProgress calls report
                // fromUser false, so they do not trigger a seek back.
                if (fromUser){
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

    /**
     * Handles the play/pause button and the convert button, which share this listener through
     * clicks().
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.playerPause) {
            // The icon is chosen from the state before the toggle: while playing, the tap pauses,
            // so the play icon is shown; while paused, the icon is cleared.
            if (exoPlayer.getPlayWhenReady()) {
                binding.playPause.setBackground(ContextCompat.getDrawable(Activity_ConverterVideo.this, R.drawable.playbutton));
            } else {
                binding.playPause.setBackground(null);
            }
            exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
        } else if (v.getId() == R.id.compressVideo) {
            // Playback is paused before leaving for the conversion screen.
            if (exoPlayer.getPlayWhenReady()) {
                binding.playPause.setBackground(ContextCompat.getDrawable(Activity_ConverterVideo.this, R.drawable.playbutton));
                exoPlayer.setPlayWhenReady(false);
            }
            // The comparison is case-sensitive against the source name's extension: picking "mp4"
            // for "clip.mp4" is refused, but "clip.MP4" would pass.
            if (TextUtils.equals(getSelectedFormat(), FilenameUtils.getExtension(videoInfo.getVideoName()))) {
                Toast.makeText(this, "You can't change format with same fileName extension", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (!TextUtils.equals(getSelectedFormat(), FilenameUtils.getExtension(videoInfo.getVideoName()))) {
                    if (selectedFormatTextView == null) {
                        Toast.makeText(this, "Please select at least one format", Toast.LENGTH_SHORT).show();
                    } else {
                        // For example, a clock of 12345 ms with mkv selected gives
                        // "vid_12345.mkv", placed in the temp directory by getOutputFilePath.
                        String fileName = "vid_" + System.currentTimeMillis() + "." + getSelectedFormat();
                        String outputFilePath = getOutputFilePath(fileName);
                        String selectedFormat = getSelectedFormat();

                        // A null format here means no button carries the selected flag; in that
                        // case nothing is launched.
                        if (selectedFormat != null) {
                            executeFFmpegCommand(path, outputFilePath, selectedFormat, fileName);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the selected button to an FFmpeg container extension, checking buttons in a fixed order
     * and returning the first hit. The gp3 button yields "3gp". It returns null when none is
     * selected.
     */
    private String getSelectedFormat() {
        if (binding.avi.isSelected()) {
            return "avi";
        } else if (binding.mkv.isSelected()) {
            return "mkv";
        } else if (binding.gp3.isSelected()) {
            return "3gp";
        } else if (binding.webm.isSelected()) {
            return "webm";
        } else if (binding.mp4.isSelected()) {
            return "mp4";
        } else if (binding.flv.isSelected()) {
            return "flv";
        } else if (binding.mov.isSelected()) {
            return "mov";
        } else {
            return null;
        }

    }

    /**
     * Creates the temp directory from Utils.getPathTemp if it is absent, then joins the file name
     * onto it to form an absolute output path.
     */
    private String getOutputFilePath(String fileName) {
        File directory = new File(Utils.getPathTemp(this));
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(directory, fileName);
        return file.getAbsolutePath();
    }

    /**
     * Builds the argument list "-i input", then per-format codec options, then "-y output". It
     * does not run FFmpeg; it starts ConvertScreenActivity with the list and closes this screen.
     * An unmatched format logs an error and returns before anything is launched.
     */
    private void executeFFmpegCommand(String inputFilePath, String outputFilePath, String format, String fileName) {
        List<String> arguments = new ArrayList<>();
        arguments.add("-i");
        arguments.add(inputFilePath);

        switch (format) {
            // H.264 at the ultrafast preset, 3000k video with a 6000k rate buffer, and 256k AAC
            // audio. Timestamps are taken from the wall clock, "-shortest" ends output with the
            // shortest stream, and faststart moves the index to the file head for progressive
            // playback.
            case "mp4": {
                arguments.add("-c:v");
                arguments.add("libx264");
                arguments.add("-preset");
                arguments.add("ultrafast");
                arguments.add("-b:v");
                arguments.add("3000k");
                arguments.add("-bufsize");
                arguments.add("6000k");
                arguments.add("-c:a");
                arguments.add("aac");
                arguments.add("-b:a");
                arguments.add("256k");
                arguments.add("-use_wallclock_as_timestamps");
                arguments.add("1");
                arguments.add("-shortest");
                arguments.add("-movflags");
                arguments.add("faststart");


                break;
            }
            // MOV uses exactly the same option set as mp4.
            case "mov": {
                arguments.add("-c:v");
                arguments.add("libx264");
                arguments.add("-preset");
                arguments.add("ultrafast");
                arguments.add("-b:v");
                arguments.add("3000k");
                arguments.add("-bufsize");
                arguments.add("6000k");
                arguments.add("-c:a");
                arguments.add("aac");
                arguments.add("-b:a");
                arguments.add("256k");
                arguments.add("-use_wallclock_as_timestamps");
                arguments.add("1");
                arguments.add("-shortest");
                arguments.add("-movflags");
                arguments.add("faststart");
                break;
            }
            // Xvid video at 2000k and MP3 audio at 192k on 4 threads. "-map 0:v" takes the input's
            // video streams, and "0:a?" takes audio only if present, so silent inputs do not fail
            // the mapping.
            case "avi": {
                arguments.add("-c:v");
                arguments.add("libxvid");
                arguments.add("-preset");
                arguments.add("ultrafast");
                arguments.add("-b:v");
                arguments.add("2000k");
                arguments.add("-c:a");
                arguments.add("mp3");
                arguments.add("-b:a");
                arguments.add("192k");
                arguments.add("-threads");
                arguments.add("4");
                arguments.add("-map");
                arguments.add("0:v");
                arguments.add("-map");
                arguments.add("0:a?");
                break;
            }
            // MKV reuses the mp4 option set, including the mov-style faststart flag.
            case "mkv": {
                arguments.add("-c:v");
                arguments.add("libx264");
                arguments.add("-preset");
                arguments.add("ultrafast");
                arguments.add("-b:v");
                arguments.add("3000k");
                arguments.add("-bufsize");
                arguments.add("6000k");
                arguments.add("-c:a");
                arguments.add("aac");
                arguments.add("-b:a");
                arguments.add("256k");
                arguments.add("-use_wallclock_as_timestamps");
                arguments.add("1");
                arguments.add("-shortest");
                arguments.add("-movflags");
                arguments.add("faststart");
                break;
            }
            // VP8 video through libvpx and Vorbis audio at 192k, the codec pair WebM accepts.
            case "webm": {
                arguments.add("-c:v");
                arguments.add("libvpx");
                arguments.add("-preset");
                arguments.add("ultrafast");
                arguments.add("-b:v");
                arguments.add("3000k");
                arguments.add("-c:a");
                arguments.add("libvorbis");
                arguments.add("-b:a");
                arguments.add("192k");
                break;
            }
            // FLV1 (Sorenson) video at 1500k with 192k AAC audio.
            case "flv": {
                arguments.add("-c:v");
                arguments.add("flv1");
                arguments.add("-preset");
                arguments.add("ultrafast");
                arguments.add("-b:v");
                arguments.add("1500k");
                arguments.add("-c:a");
                arguments.add("aac");
                arguments.add("-b:a");
                arguments.add("192k");
                break;
            }
            // H.264 and AAC as in mp4, but scaled down to 320x240 with 320k audio.
            case "3gp": {
                arguments.add("-c:v");
                arguments.add("libx264");
                arguments.add("-preset");
                arguments.add("ultrafast");
                arguments.add("-b:v");
                arguments.add("3000k");
                arguments.add("-c:a");
                arguments.add("aac");
                arguments.add("-b:a");
                arguments.add("320k");
                arguments.add("-s");
                arguments.add("320x240");
                break;
            }
            // Reached only by a string outside the seven cases; getSelectedFormat produces none,
            // but a new button added without a case here would land here.
            default:
                Log.e("FFmpeg", "Unsupported format: " + format);
                return;
        }


        // "-y" lets FFmpeg overwrite without prompting; the output path must stay the last
        // argument.
        arguments.add("-y");
        arguments.add(outputFilePath);

        // The receiving screen must read these exact key names, including "OutpuPath" and the
        // fixed uniqueId 200.
        startActivity(new Intent(this, ConvertScreenActivity.class)
                .putStringArrayListExtra("Command", new ArrayList<>(arguments))
                .putExtra("model", videoInfo)
                .putExtra("isFromBrowse", isFromBrowse)
                .putExtra("uniqueId", 200)
                .putExtra("fileName", fileName)
                .putExtra("OutpuPath", outputFilePath));

        // Returns RESULT_OK with the starting intent to whoever launched this screen, then
        // finishes, so Back from the conversion screen skips this one.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume except the first after onCreate leaves the player paused; the user must
        // press play again.
        if (!isFromStart) {
            if (exoPlayer != null)
                exoPlayer.setPlayWhenReady(false);
        }
        isFromStart = false;
    }

    /**
     * Copies the player position into the seekbar and reposts itself every 100 ms until exoPlayer
     * is null. It is started from the player listener whenever playWhenReady turns true.
     */
    private void updateSeekBar() {
        if (exoPlayer != null) {
            int currentPosition = (int) exoPlayer.getCurrentPosition();
            binding.seekbar.setProgress(currentPosition);
            handler.postDelayed(this::updateSeekBar, 100);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isFromStart) {
            if (exoPlayer != null)
                exoPlayer.setPlayWhenReady(false);
        }
        isFromStart = false;
    }

    @Override
    protected void onDestroy() {
        // Releasing and nulling the player in the same main-thread call as removing the callbacks
        // means no queued poll runs against the released player.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }


        // A null token removes every pending runnable and message, ending both polling loops.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    private void setLabelStartEndTrimAndCut(String start, String end) {
        binding.start.setText(start);
        binding.end.setText(end);

    }

    /**
     * Wires the dropdown toggle, the back button, the play and convert buttons, and the seven
     * format buttons. It also preselects avi with the same styling a click would apply, so a later
     * pick restyles it like any other button.
     */
    private void clicks() {
        binding.formateSelected.setOnClickListener(v -> {
            // Toggles the format list. The arrow is rotated 180 degrees while the list is open and
            // 0 while it is closed.
            binding.formateLayoutList.setVisibility(binding.formateLayoutList.getVisibility() == View.GONE ?
                    View.VISIBLE : View.GONE);
            binding.downArrow.setRotation(binding.formateLayoutList.getVisibility() == View.GONE ? 0 : 180);
        });

        binding.toolBar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.compressVideo.setOnClickListener(this);
        binding.playerPause.setOnClickListener(this);
        selectedFormatTextView = binding.avi;
        binding.avi.setSelected(true);
        binding.avi.setBackgroundResource(R.drawable.circle_bg_second);
        binding.avi.setBackgroundTintList(getResources().getColorStateList(R.color.main_color));
        binding.avi.setTextColor(Color.WHITE);
        setFormatClickListener(binding.avi);
        setFormatClickListener(binding.mkv);
        setFormatClickListener(binding.gp3);
        setFormatClickListener(binding.webm);
        setFormatClickListener(binding.mp4);
        setFormatClickListener(binding.flv);
        setFormatClickListener(binding.mov);


    }

    /**
     * Keeps exactly one format selected: the previous button is cleared and restyled, and the
     * tapped one is marked and highlighted. The list also closes and the header shows the tapped
     * label. Tapping the current button clears and then re-marks it, so it stays selected.
     */
    private void setFormatClickListener(TextView formatTextView) {
        formatTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.formateLayoutList.setVisibility(View.GONE);
                binding.formateSelected.setText(formatTextView.getText().toString());
                if (selectedFormatTextView != null) {
                    selectedFormatTextView.setSelected(false);
                    selectedFormatTextView.setBackgroundResource(R.drawable.circle_bg_second);
                    selectedFormatTextView.setBackgroundTintList(getResources().getColorStateList(R.color.custom_color));
                    selectedFormatTextView.setTextColor(getResources().getColor(R.color.txtcolor));
                }
                selectedFormatTextView = formatTextView;
                selectedFormatTextView.setSelected(true);
                selectedFormatTextView.setBackgroundResource(R.drawable.circle_bg_second);
                selectedFormatTextView.setBackgroundTintList(getResources().getColorStateList(R.color.main_color));
                selectedFormatTextView.setTextColor(Color.WHITE);
            }
        });
    }

    /**
     * Builds the preview player: buffering holds 5 to 10 s of media, starts playback after 1.5 s,
     * and resumes after a rebuffer at 3 s. Decoder fallback lets ExoPlayer try another decoder
     * when the first fails to initialise, and REPEAT_MODE_ALL loops the single item.
     */
    private void setPlayer() {
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(5000, 10000, 1500, 3000)
                .build();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this)
                .setEnableDecoderFallback(true);
        exoPlayer = new ExoPlayer.Builder(this)
                .setRenderersFactory(renderersFactory)
                .setLoadControl(loadControl)
                .build();
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        binding.exoPlayer.setPlayer(exoPlayer);

        // Of these callbacks, only onPlayerStateChanged adds behaviour; the others defer to the
        // interface defaults.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.Listener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Each switch to playing starts the 100 ms seekbar update alongside the 10 ms
                // poll.
                if (playWhenReady) {

                    updateSeekBar();
                }
            }
        });

        // DefaultDataSource reads file and content URIs itself and hands http(s) URIs to the HTTP
        // source with this user agent.
        String userAgent = Util.getUserAgent(binding.exoPlayer.getContext(), getString(R.string.app_name));
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this,
                new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
        // A bare file path parses to a URI with no scheme, which DefaultDataSource treats as a
        // local file.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(path)));
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare(mediaSource, true, false);
        // Playback begins as soon as the media is ready; the isFromStart flag keeps the first
        // onResume from pausing it.
        exoPlayer.setPlayWhenReady(true);
    }

}
