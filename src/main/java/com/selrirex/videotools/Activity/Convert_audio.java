/*
 * Plays a chosen audio file and converts it to another audio format through FFmpeg. setToolBar
 * resolves the source into audioPath and audioInfo from the launching intent, and initMethod
 * relies on both, so it must run after setToolBar: it loads cover art, starts playback and wires
 * the format chips. Convert opens a name dialog only when the picked format differs from the
 * source extension. Its Save button sets fileName, then handleConvertButtonClick builds FFmpeg
 * arguments, targets the temp directory and hands them to ConvertScreenActivity. The player is
 * rebuilt in onResume and released in onPause, and updateSeekBar polls it every 500 ms.
 */
package com.selrirex.videotools.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.selrirex.videotools.AudioInfo;
import com.selrirex.videotools.Constants.FileUtils;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.Model.Audio;
import com.selrirex.videotools.R;
import com.selrirex.videotools.databinding.ActivityConvertAudioBinding;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FilenameUtils;

public class Convert_audio extends BaseActivity {

    ActivityConvertAudioBinding binding;
    Context context;
    AudioInfo audioInfo;
    Audio audio;
    MediaPlayer mediaPlayer;
    Handler handler = new Handler();
    /**
     * audioPath is the file-system path given to MediaMetadataRetriever, MediaPlayer and FFmpeg.
     * fileName is written only by the save dialog and read by getOutputFilePath, so it must be set
     * before a conversion starts.
     */
    String audioPath,fileName;
    Dialog dialog;
    /**
     * Currently highlighted format chip. initMethod starts it at the wav chip and each chip click
     * replaces it, which keeps one chip selected.
     */
    TextView selectedFormatTextView = null;
    boolean isFromConverter,isFromBrowse = false;
    /**
     * Reads METADATA_KEY_DURATION, which is in milliseconds, and truncates it to whole seconds,
     * e.g. 125900 ms gives 125. Any failure, including a missing duration that hands null to
     * parseLong, is logged and yields 0. The retriever is released in every case.
     */
    public long getDurationInSeconds(String audioPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(audioPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long durationMs = Long.parseLong(duration);
            return TimeUnit.MILLISECONDS.toSeconds(durationMs);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e1) {
            e1.printStackTrace();
        } finally {
            Utils.release(retriever);
        }
        return 0;
    }

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_convert_audio);
        context = this;
    }

    @Override
    public void setToolBar() {
        binding.layout.backBtn.setOnClickListener(v -> {
            finish();
        });
        isFromConverter = getIntent().getBooleanExtra("isFromConverter",false);
        // Converter launches carry an Audio parcelable. From Android 10 its URI string is turned
        // into a path with Utils.getPath; below that the stored string is used as the path as is.
        if (isFromConverter){
            if (getIntent().hasExtra("Audio")) {
                audio = getIntent().getParcelableExtra("Audio");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    audioPath = Utils.getPath(this, Uri.parse(audio.getAudioUri()));
                }else {
                    audioPath = audio.getAudioUri();
                }

                // Copies the Audio fields into an AudioInfo so the title and the extra sent to
                // ConvertScreenActivity use the same type for every launch source.
                audioInfo = new AudioInfo(audio.getAudioUri(), audio.getName(), audio.getSize(), audio.getDuration(), audio.getDateAdded());

            }
        }else {

            isFromBrowse = getIntent().getBooleanExtra("isFromBrowse",false);
            audioInfo = getIntent().getParcelableExtra("model");
            // Browse launches carry a URI that is resolved through FileUtils rather than Utils.
            if (isFromBrowse){
                audioPath = FileUtils.getPath(context, Uri.parse(audioInfo.getPath()));
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    audioPath = Utils.getPath(this, Uri.parse(audioInfo.getPath()));
                }else {
                    audioPath = audioInfo.getPath();
                }
            }
        }
        binding.layout.title.setText(audioInfo.getName());

    }

    @Override
    public void initMethod() {
        // MediaPlayerInstial releases any earlier player before creating one, so this call and the
        // one in onResume never leave two players alive.
        loadAlbumArt(audioPath);
        getDurationInSeconds(audioPath);
        MediaPlayerInstial();

        binding.Convertaudio.setOnClickListener(v->{
            if (isFromConverter) {
                // The picked format is compared with the source extension case-sensitively. For
                // song.mp3 with mp3 picked a toast is shown, and with wav picked the save dialog
                // opens; an upper-case extension such as MP3 never matches.
                if (!TextUtils.equals(getSelectedFormat(), FilenameUtils.getExtension(audio.getName()))) {
                    renameAudio();
                } else {
                    Toast.makeText(context, "You can't change format with same fileName extension", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (!TextUtils.equals(getSelectedFormat(), FilenameUtils.getExtension(audioInfo.getName()))) {
                    renameAudio();
                } else {
                    Toast.makeText(context, "You can't change format with same fileName extension", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Toggles the format list. The arrow is turned to 180 degrees while the list is open and
        // back to 0 when it is closed.
        binding.formateSelected.setOnClickListener(view -> {
            if (binding.formateLayoutList.getVisibility() == View.VISIBLE) {
                binding.formateLayoutList.setVisibility(View.GONE);
            } else {
                binding.formateLayoutList.setVisibility(View.VISIBLE);
            }
            binding.downArrow.setRotation(binding.formateLayoutList.getVisibility() == View.VISIBLE ? 180 : 0);
        });

        // Wav starts selected with the same styling setFormatClickListener applies, so
        // getSelectedFormat returns wav until another chip is tapped.
        selectedFormatTextView = binding.wav;
        binding.wav.setSelected(true);
        binding.wav.setBackgroundResource(R.drawable.circle_bg_second);
        binding.wav.setBackgroundTintList(getResources().getColorStateList(R.color.main_color));
        binding.wav.setTextColor(Color.WHITE);

        setFormatClickListener(binding.wav);
        setFormatClickListener(binding.aac);
        setFormatClickListener(binding.ogg);
        setFormatClickListener(binding.amr);
        setFormatClickListener(binding.mp3);
        setFormatClickListener(binding.flac);
        setFormatClickListener(binding.opus);
        setFormatClickListener(binding.oga);
    }

    /**
     * Reached from the save dialog after fileName is set, so the output name and the FFmpeg codec
     * both follow the same selected format.
     */
    private void handleConvertButtonClick() {
        if (selectedFormatTextView == null) {
            Toast.makeText(this, "Please select at least one format", Toast.LENGTH_SHORT).show();
        } else {
            String outputFilePath = getOutputFilePath();
            String selectedFormat = getSelectedFormat();
            String[] cmd = buildFFmpegCommand(audioPath, outputFilePath, selectedFormat);
            // The commands carry no -y: a file left in temp under the same name would stop ffmpeg.
            new File(outputFilePath).delete();

            // The result is passed back to this activity's caller only when ConvertScreenActivity
            // returns data. In that case this screen finishes with RESULT_OK.
            activityLauncher.launch(new Intent(this, ConvertScreenActivity.class).putExtra("Command",cmd).putExtra("audio",audioInfo)
                            .putExtra("outputFilePath",outputFilePath).putExtra("isFromAudio",true).putExtra("uniqueId",200),
                            result -> {
                        Intent data = result.getData();
                        if (data != null) {
                            boolean isConverted = data.getBooleanExtra("isConverted",false);
                            // The caller's own intent is returned with isConverted added, so the
                            // caller gets back the extras it sent.
                            Intent intent = getIntent();
                            intent.putExtra("isConverted",isConverted);
                            setResult(RESULT_OK,intent);
                            finish();
                        }

                    });


        }
    }
    /**
     * Maps the format key to FFmpeg arguments, without a leading ffmpeg word. Every case reads
     * audioPath, drops video streams with -vn and asks for 192k audio, and ogg and oga share
     * libvorbis. An unknown key throws IllegalArgumentException, while a null key makes the switch
     * throw NullPointerException.
     */
    private String[] buildFFmpegCommand(String audioPath, String outputFilePath, String format) {
        String[] cmd;
        switch (format) {
            case "aac":
                cmd = new String[]{"-i", audioPath, "-vn", "-b:a", "192k", "-acodec", "aac", outputFilePath};
                break;
            case "amr":
                // AMR-NB encodes only 8000 Hz mono, so the input is resampled and downmixed before
                // libopencore_amrnb.
                cmd = new String[]{"-i", audioPath, "-vn", "-ar", "8000", "-ac", "1", "-b:a", "192k", "-c:a", "libopencore_amrnb", outputFilePath};
                break;
            case "amr_nb":
                cmd = new String[]{"-i", audioPath, "-vn", "-b:a", "192k", "-acodec", "libopencore_amrnb", outputFilePath};
                break;
            case "flac":
                cmd = new String[]{"-i", audioPath, "-vn", "-b:a", "192k", "-acodec", "flac", outputFilePath};
                break;
            case "ogg":
            case "oga":
                cmd = new String[]{"-i", audioPath, "-vn", "-b:a", "192k", "-acodec", "libvorbis", outputFilePath};
                break;
            case "opus":
                cmd = new String[]{"-i", audioPath, "-vn", "-b:a", "192k", "-acodec", "libopus", outputFilePath};
                break;
            case "wav":
                cmd = new String[]{"-i", audioPath, "-vn", "-b:a", "192k", "-acodec", "pcm_s16le", outputFilePath};
                break;
            case "mp3":
                cmd = new String[]{"-i", audioPath, "-vn", "-b:a", "192k", "-acodec", "libmp3lame", outputFilePath};
                break;
            default:
                throw new IllegalArgumentException("Unsupported format: " + format);
        }

        // The joined string is only logged; the caller gets the array unchanged.
        StringBuilder command = new StringBuilder("ffmpeg ");
        for (String s : cmd) {
            command.append(s).append(" ");
        }
        String fullCommand = command.toString().trim();
        Log.e("FFmpegCommand", "buildFFmpegCommand: " + fullCommand);
        return cmd;
    }
    /**
     * Runs FFmpeg on a new thread, since execute blocks until it finishes, and posts the toast
     * back to the UI thread; return code 0 means success.
     */
    private void executeFFmpegCommand(String[] cmd) {
        new Thread(() -> {
            int returnCode = FFmpeg.execute(cmd);
            if (returnCode == 0) {
                runOnUiThread(() -> {
                    Toast.makeText(this, "Conversion successful: " + getOutputFilePath(), Toast.LENGTH_LONG).show();
                });
            } else {
                runOnUiThread(() -> {
                    Toast.makeText(this, "Conversion failed: " + returnCode, Toast.LENGTH_LONG).show();
                });
            }
        }).start();
    }

    /**
     * Prepares the player synchronously and sizes the seek bar in milliseconds, so progress values
     * map directly to seekTo positions, then starts playback from the beginning. If setDataSource
     * or prepare throws IOException, the listeners are still attached.
     */
    private void MediaPlayerInstial() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Initialize the MediaPlayer
        mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            binding.seekbar.setMax(mediaPlayer.getDuration());

            updateDurationText(mediaPlayer.getDuration());

            mediaPlayer.start();

            updateSeekBar();
        } catch (IOException e) {
            e.printStackTrace();
        }

        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. Progress set by updateSeekBar arrives with fromUser false
                // and must not move the player back.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        binding.playButton.setVisibility(View.VISIBLE);
        binding.playButton.setOnClickListener(v -> {
            // Pausing shows the play icon here. When playback resumes, updateSeekBar sets the
            // pause icon on its next tick, 500 ms later.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                binding.playButton.setImageResource(R.drawable.playbutton);
            } else {
                mediaPlayer.start();
                updateSeekBar();
            }
        });

    }

    /**
     * Decodes embedded cover art into a bitmap for Glide and falls back to the default drawable
     * when there is none or reading fails. release can throw IOException, which is rethrown
     * unchecked.
     */
    private void loadAlbumArt(String audioFileUri) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(audioFileUri);
            byte[] artwork = mmr.getEmbeddedPicture();
            if (artwork != null) {
                Bitmap albumArt = BitmapFactory.decodeByteArray(artwork, 0, artwork.length);
                Glide.with(this)
                        .load(albumArt)
                        .into(binding.SongImage);
            } else {
                Glide.with(this)
                        .load(R.drawable.aaa)
                        .into(binding.SongImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Glide.with(this)
                    .load(R.drawable.aaa)
                    .into(binding.SongImage);
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void updateDurationText(int duration) {
        binding.durationText.setText(Utils.formatTime(duration));
    }

    /**
     * Shows the current position (e.g. 12340 ms sets progress 12340) and then reschedules itself
     * every 500 ms. The loop ends on the first tick where the player is paused or has been
     * released to null.
     */
    private void updateSeekBar() {
        if (mediaPlayer != null) {
            binding.seekbar.setProgress(mediaPlayer.getCurrentPosition());
            binding.startTimeText.setText(Utils.formatTime(mediaPlayer.getCurrentPosition()));

            handler.postDelayed(() -> {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    binding.playButton.setImageResource(R.drawable.pausebutton);
                    updateSeekBar();
                }
            }, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the save dialog here keeps it from outliving the activity's window.
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }

        if (mediaPlayer!=null){
            mediaPlayer.release();
        }
    }

    /**
     * Deselects and restyles the previous chip before styling the tapped one, so only one
     * isSelected flag is true and the check order in getSelectedFormat does not matter.
     */
    private void setFormatClickListener(TextView formatView) {
        formatView.setOnClickListener(v -> {
            binding.formateLayoutList.setVisibility(View.GONE);
            binding.formateSelected.setText(formatView.getText().toString());
            if (selectedFormatTextView != null) {
                selectedFormatTextView.setSelected(false);
                selectedFormatTextView.setBackgroundResource(R.drawable.circle_bg_second);
                selectedFormatTextView.setBackgroundTintList(getResources().getColorStateList(R.color.custom_color));
                selectedFormatTextView.setTextColor(getResources().getColor(R.color.txtcolor));
            }
            selectedFormatTextView = formatView;
            selectedFormatTextView.setSelected(true);
            selectedFormatTextView.setBackgroundResource(R.drawable.circle_bg_second);
            selectedFormatTextView.setBackgroundTintList(getResources().getColorStateList(R.color.main_color));
            selectedFormatTextView.setTextColor(Color.WHITE);
        });
    }

    /**
     * Creates the temp directory on demand. For fileName clip.mp3 the result is the absolute path
     * of clip.mp3 inside it.
     */
    private String getOutputFilePath() {
        File outputDir = new File(Utils.getPathTemp(this));
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        return new File(outputDir, fileName).getAbsolutePath();
    }

    /**
     * Reuses the rename-video layout with audio labels. Save builds fileName from the trimmed
     * input plus the format, so "  my song " with mp3 gives "my song.mp3". Blank input shows a
     * toast and leaves the dialog open, and the dialog is kept in a field so onDestroy can dismiss
     * it.
     */
    private void renameAudio() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_rename_video, null);
        EditText videoNameInput = view.findViewById(R.id.edit_video_name);
        TextView cancelButton = view.findViewById(R.id.btn_cancel);
        TextView okButton = view.findViewById(R.id.btn_rename);
        TextView titel = view.findViewById(R.id.audioRename);
        titel.setText("Save Audio");
        videoNameInput.setHint("Enter Audio Name");
        okButton.setText("Save");

        dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        okButton.setOnClickListener(v -> {
            fileName = videoNameInput.getText().toString().trim()+"."+getSelectedFormat();
            if (TextUtils.isEmpty(videoNameInput.getText().toString().trim())) {
                Toast.makeText(context, "Enter valid fileName!", Toast.LENGTH_SHORT).show();
            } else {
                handleConvertButtonClick();
            }
        });

        dialog.show();
    }
    /**
     * Returns the extension that serves both as the FFmpeg case key and as the output suffix, or
     * null when no chip is selected.
     */
    private String getSelectedFormat() {
        if (binding.mp3.isSelected()) return "mp3";
        if (binding.aac.isSelected()) return "aac";
        if (binding.ogg.isSelected()) return "ogg";
        if (binding.wav.isSelected()) return "wav";
        if (binding.flac.isSelected()) return "flac";
        if (binding.amr.isSelected()) return "amr";
        if (binding.opus.isSelected()) return "opus";
        if (binding.oga.isSelected()) return "oga";
        return null;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Released and set to null so the seek bar loop stops and onResume builds a new player.
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The fresh player starts at the beginning of the file, so playback restarts each time the
        // activity resumes.
        MediaPlayerInstial();
    }
}
