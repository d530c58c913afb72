/*
 * Plays one audio file in an ExoPlayer with a play/pause button, a seek bar and position labels,
 * and offers saving a copy, sharing it and a rating prompt. BaseActivity's onCreate calls
 * setBinding, then setToolBar, then initMethod. setBinding reads an Audio parcel and wires the
 * click listeners. initMethod may replace path from a VideoInformation extra and then builds the
 * player from path. A main-thread Handler reposts a runnable every 10 ms that copies the player
 * position into the label and seek bar, and both are stopped on back press or in onDestroy.
 */
package com.selrirex.videotools.Activity;

import static com.selrirex.videotools.Constants.Utils.BACKGROUNDRECORDER_Audio;
import static com.selrirex.videotools.Constants.Utils.formatSize;
import static com.selrirex.videotools.Constants.Utils.formatTime;
import static com.selrirex.videotools.Constants.Utils.getPathAudio;
import static com.selrirex.videotools.Constants.Utils.getPathTemp;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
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
import com.selrirex.videotools.Model.Audio;
import com.selrirex.videotools.R;
import com.selrirex.videotools.VideoInformation;
import com.selrirex.videotools.databinding.ActivityAudioPlayerBinding;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * Plays one audio file chosen by the launching intent, either an Audio parcel under "modal" or a
 * VideoInformation under Utils.VIDEO_PATH, and offers save, share and rating actions.
 */
public class AudioPlayerActivity extends BaseActivity implements View.OnClickListener {

    ActivityAudioPlayerBinding binding;
    ExoPlayer exoPlayer;

    /**
     * Source read once by setPlayer through Uri.parse; it may be a content Uri string or a file
     * path, and shareFile branches on which one it is.
     */
    String path = "";
    long fileSize; long duration;
    String fileName;
    VideoInformation videoInfo;
    Audio audioModal;

    File file;
    /**
     * Created on the main thread, so the position runnable posted to it runs on the UI thread,
     * where it may touch views.
     */
    Handler handler = new Handler();
    Runnable runnable;
    String fbPackage = "com.facebook.katana";
    String whaPackage = "com.whatsapp";
    /**
     * Rating state read by showRateDialog: a value equal to "bad", ignoring case, turns the rate
     * prompt into a thank-you toast.
     */
    String flag = "Great";
    String instaPackage = "com.instagram.android";
    String twitterPackage = "com.twitter.android";

    /**
     * Sends fileLocation through a FileProvider Uri under this package's ".provider" authority and
     * grants the receiver read and write access; setDataAndType replaces the data Uri passed to
     * the constructor.
     */
    public void share(File fileLocation, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND, Uri.parse(String.valueOf(fileLocation)));
        Uri fileUri = FileProvider.getUriForFile(context, getApplicationContext().getPackageName() + ".provider", fileLocation);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(fileUri, "*/*");
        context.startActivity(Intent.createChooser(intent, "Share video using"));
    }

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_player);

        // Runs before initMethod, so when both extras are present the VIDEO_PATH branch overwrites
        // path, file, fileName and the labels set here.
        if (getIntent().hasExtra("modal")){
            audioModal = getIntent().getParcelableExtra("modal");

            fileName = audioModal.getName();
            fileSize = audioModal.getSize();
            duration = audioModal.getDuration();
            path = audioModal.getAudioUri();
            file = new File(path);

            binding.videoSize.setText(formatSize(fileSize));
            binding.videoName.setText(fileName);
            binding.totalDuration.setText(formatTime(duration));
            binding.videoDuration.setText(formatTime(duration));
            // The seek bar uses the same scale as the player position, which is milliseconds, so
            // the runnable's progress and user seeks agree; the int cast holds durations up to
            // about 24 days (2,147,483,647 ms).
            binding.seekbar.setMax((int) duration);
            binding.videoPath.setText("Saved to /Storage/emulated/0" + BACKGROUNDRECORDER_Audio + "/" + fileName);

        }


        // The icon and animation are chosen from the state before the toggle: if it was playing,
        // show the play icon and pause the animation, then invert playWhenReady.
        binding.playPause.setOnClickListener(v -> {

            if (exoPlayer.getPlayWhenReady()) {
                binding.playPause.setImageResource(R.drawable.playbutton);
                binding.lottieAnimationView.pauseAnimation();
            } else {
                binding.playPause.setImageResource(R.drawable.pausebutton);
                binding.lottieAnimationView.playAnimation();
            }
            exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
        });

        binding.cardSave.setOnClickListener(view -> saveAudioFileToFoler());

        // showRateDialog runs before flag becomes "bad", so this tap may still open the dialog,
        // and later taps on either card show the thank-you toast.
        binding.cardNo.setOnClickListener(view -> {
            showRateDialog(true);
            flag = "bad";
        });
        binding.toolBar.title.setVisibility(View.GONE);

        // flag is forced to "Great" for this one call, so the dialog opens unless AppPref already
        // records a rating; it is then set to "bad".
        binding.cardGood.setOnClickListener(v -> {
            flag = "Great";
            showRateDialog(false);
            flag = "bad";
        });


        // An empty package leaves the share open to any app, while the other buttons pin the
        // intent to one app by package name.
        binding.linShare.setOnClickListener(view -> {
            shareFile("");
        });
        binding.linWhatsapp.setOnClickListener(view -> {
            shareFile(whaPackage);
        });
        binding.linInsta.setOnClickListener(view -> {
            shareFile(instaPackage);
        });
        binding.linFb.setOnClickListener(view -> {
            shareFile(fbPackage);

        });
        binding.linMsg.setOnClickListener(view -> {
            shareFile(twitterPackage);
        });

        // Releases the player and drops every pending handler message, which stops the position
        // runnable, then returns RESULT_OK with FlagBoolean set to true on the launching intent.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (exoPlayer != null) {
                    exoPlayer.release();
                }
                handler.removeCallbacksAndMessages(null);
                Intent intent = getIntent();
                intent.putExtra("FlagBoolean", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    @Override
    public void initMethod() {

        // When this extra is present it overrides the values set from "modal": duration comes from
        // Utils.getDurationFile and size from File.length.
        if (getIntent().hasExtra(Utils.VIDEO_PATH)) {
            videoInfo = getIntent().getParcelableExtra(Utils.VIDEO_PATH);
            path = videoInfo.getPath();

            long duration = Utils.getDurationFile(this,path);
            file = new File(path);
            fileName = file.getName();

            binding.videoSize.setText(formatSize(file.length()));
            binding.totalDuration.setText(formatTime(duration));
            binding.videoDuration.setText(formatTime(duration));
            binding.seekbar.setMax((int) duration);
            binding.videoName.setText(file.getName());
            binding.videoPath.setText("Saved to /Storage/emulated/0" + BACKGROUNDRECORDER_Audio + "/" + file.getName());

            // Both branches only log a path derived from the VideoInformation path; they change
            // neither path nor file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String filePath = FileUtils.getPath(this,Uri.parse(videoInfo.getPath()));
                Log.d("TAG", "initMethod: "+ filePath);

                Uri uri = Uri.parse(videoInfo.getPath());
                Log.d("TAG", "initMethod: " + filePath);
            } else {
                Uri uri = Uri.parse(videoInfo.getPath());
                File file1 = new File(String.valueOf(uri));
                Log.d("TAG", "initMethod: " + file1);
            }

        }



        // Must run after path is final, because the media source is built from it once.
        setPlayer();

        // Reposts itself every 10 ms until the handler's callbacks are removed on back press or in
        // onDestroy.
        runnable = new Runnable() {
            @Override
            public void run() {
                binding.currentPos.setText(formatTime(exoPlayer.getCurrentPosition()));
                binding.seekbar.setProgress((int) exoPlayer.getCurrentPosition());
                handler.postDelayed(this::run, 10);
            }
        };

        handler.postDelayed(runnable, 10);

    }

    /**
     * Copies the file named fileName from the temp folder into the audio folder. On Q and later it
     * goes through a MediaStore record under getPathAudio(); below Q it writes straight to a File.
     * Errors are printed and give false; on Q and later the record is then deleted again.
     */
    private boolean saveAudioFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {


                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*");
                values.put(MediaStore.Audio.Media.RELATIVE_PATH, getPathAudio());

                ContentResolver resolver = getContentResolver();
                Uri uri = resolver.insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), values);
                OutputStream stream = null;

                Log.e("URIMUY", ""+uri);

                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }

                try {
                    // This first stream is only checked for null and closed in finally; the bytes
                    // are written through a second stream opened on the same Uri.
                    stream = resolver.openOutputStream(uri);
                    if (stream == null) {
                        throw new IOException("Failed to get output stream.");
                    }


                    try (FileOutputStream outStream = (FileOutputStream) getContentResolver().openOutputStream(uri);
                         FileInputStream fis = new FileInputStream(new File(getPathTemp(this), fileName))) {
                        // The source is the file named fileName in the temp folder, not path;
                        // transferTo copies from offset 0 for inc.size() bytes, channel to
                        // channel.
                        FileChannel inc = fis.getChannel();
                        FileChannel outc = outStream.getChannel();
                        inc.transferTo(0, inc.size(), outc);

                        outStream.flush();


                    } catch (Exception e) {
                        // Rethrown as an IOException so the catch below deletes the record.
                        throw new IOException(e);
                    }

                } catch (IOException e) {
                    if (uri != null) {
                        // Don't leave an orphan entry in the MediaStore
                        resolver.delete(uri, null, null);
                    }

                    throw e;
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Below Q the destination is a plain File in getPathAudio, opened through a file Uri,
            // and an IOException gives false with nothing removed.
            File destination = new File(getPathAudio(), fileName);
            try (FileOutputStream outStream = (FileOutputStream) getContentResolver().openOutputStream(Uri.fromFile(destination));
                 FileInputStream fis = new FileInputStream(new File(getPathTemp(this), fileName))) {
                FileChannel inc = fis.getChannel();
                FileChannel outc = outStream.getChannel();
                inc.transferTo(0, inc.size(), outc);

                outStream.flush();

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    @Override
    public void setToolBar() {
        // Finishes with the same RESULT_OK and FlagBoolean extra as back press, but leaves
        // releasing the player and handler to onDestroy.
        binding.toolBar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("FlagBoolean", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @SuppressLint("UnsafeOptInUsageError")
    private void setPlayer() {

        // Buffer durations in milliseconds: at least 5 s and at most 10 s kept buffered, 1.5 s
        // needed to start playback and 3 s to resume after a rebuffer.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                        5000, 10000, 1500, 3000
                ).build();


        // Decoder fallback lets a renderer try another decoder when the first one fails to
        // initialise.
        DefaultRenderersFactory renderFactory = new DefaultRenderersFactory(this)
                .setEnableDecoderFallback(true);

        exoPlayer = new ExoPlayer.Builder(this).setRenderersFactory(renderFactory).setLoadControl(loadControl).build();
        // Repeat-all loops the single item, so at the end playback restarts at zero and the seek
        // bar wraps back.
        exoPlayer.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
        binding.exoPlayer.setPlayer(exoPlayer);

        String userAgent = Util.getUserAgent(binding.exoPlayer.getContext(), getString(R.string.app_name));
        // DefaultDataSource reads file and content Uris itself and sends http(s) through the given
        // HTTP factory, which carries the app-name user agent.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this,new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(path)));
        exoPlayer.setMediaSource(mediaSource);
        // resetPosition true starts playback at position 0.
        exoPlayer.prepare(mediaSource, true, false);

        exoPlayer.setPlayWhenReady(true);

        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The runnable's setProgress calls also reach this method,
                // but with fromUser false, so they are ignored and the two never feed back into
                // each other.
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


    /**
     * Runs the copy on the io scheduler and reports on the main thread. saveAudioFile catches its
     * own errors and returns whether the copy was made, which picks the snackbar.
     */
    private void saveAudioFileToFoler() {
        // Disables every view under rlContainer while the copy runs; the result callback
        // re-enables them through hideProgressBar.
        showProgressBar(true);
        // Kept in BaseActivity's CompositeDisposable. No error consumer is given because
        // saveAudioFile catches its own errors and returns false.
        disposable.add(
                Observable.fromCallable(() -> {
                            return saveAudioFile();
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result) -> {
                            hideProgressBar(true);
                            Snackbar.make(binding.rlContainer, result ? "Audio Extracted Successfully !" : "Audio not saved !", Snackbar.LENGTH_SHORT).show();
                        })
        );
    }


    /**
     * keepFullAccess true also blocks interaction; false only shows the spinner.
     */
    private void showProgressBar(boolean keepFullAccess) {
        final RelativeLayout rlRoot = findViewById(R.id.rlContainer);
        if (keepFullAccess) {
            setViewInteract(rlRoot, false);
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressBar(boolean keepFullAccess) {
        final RelativeLayout rlRoot = findViewById(R.id.rlContainer);
        if (keepFullAccess) {
            setViewInteract(rlRoot, true);
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sets enabled on v and, depth-first, on every descendant. Earlier states are not remembered,
     * so re-enabling turns on all children, including ones that were disabled before.
     */
    private void setViewInteract(View v, boolean isEnable) {
        v.setEnabled(isEnable);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                setViewInteract(((ViewGroup) v).getChildAt(i), isEnable);
            }
        }
    }


    /**
     * Any exception while building or launching the share, such as FileProvider rejecting a path
     * outside its configured roots, ends in the "Application not found." toast.
     */
    private void shareFile(String packageName) {
        try {
            Intent shareintent = new Intent(Intent.ACTION_SEND);
            if (!packageName.isEmpty()) {
                shareintent.setPackage(packageName);
            }
            shareintent.setType("audio/*");
            shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri;
            Log.d("SHIVA_TAG", "share: " + new File(path).exists());

            // A content Uri string is used as is; a file path is turned into a FileProvider Uri
            // under this package's ".provider" authority.
            if (path.startsWith(ContentResolver.SCHEME_CONTENT)) {
                uri = Uri.parse(path);
            } else {
                uri = FileProvider.getUriForFile(AudioPlayerActivity.this,
                        getPackageName() + ".provider",
                        new File(path));
            }
            Log.d("SHIVA_TAG", "share: " + new File(path).exists());
            Log.d("SHIVA_TAG", "share:uri: " + uri);

            shareintent.putExtra(Intent.EXTRA_STREAM, uri);
            shareintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(shareintent, "Share Audio"));

        } catch (Exception e) {
            Toast.makeText(AudioPlayerActivity.this, "Application not found.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        binding.playPause.setImageResource(R.drawable.playbutton);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
        binding.playPause.setImageResource(R.drawable.pausebutton);
    }

    @Override
    protected void onDestroy() {
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // For request code 101, stores the picked tree Uri with persisted read and write grants in
        // AppPref, then calls saveAudioFile on the main thread and ignores its result.
        if (requestCode == 101 && data != null) {
            Uri treeUri = data.getData();
            getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            AppPref.setSavedUri(this, String.valueOf(treeUri));
            saveAudioFile();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the thank-you toast when flag equals "bad" ignoring case or AppPref reports a rating
     * already done; otherwise opens Utils.showDialog.
     */
    public void showRateDialog(boolean boll) {
        if (flag.equalsIgnoreCase("bad") || AppPref.IsRateUsAction(getApplicationContext())) {
            Toast.makeText(this, "Thank You, You have already submitted", Toast.LENGTH_SHORT).show();
        } else {
            Utils.showDialog(this);
        }
    }

}
