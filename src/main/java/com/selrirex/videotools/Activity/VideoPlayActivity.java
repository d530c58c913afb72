/*
 * Plays a single video from the intent with ExoPlayer, starting as soon as it is ready. Playback
 * pauses when the screen goes to the background, and the player is released on destroy.
 */
package com.selrirex.videotools.Activity;

import android.net.Uri;

import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.selrirex.videotools.R;
import com.selrirex.videotools.databinding.ActivityVideoPlayBinding;

import java.io.File;

/**
 * Plays one video full screen. Extras: "url", a file path when "isPath" is true, else a Uri string.
 */
public class VideoPlayActivity extends BaseActivity {
    ActivityVideoPlayBinding binding;
    ExoPlayer exoPlayer;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_play);
    }

    @Override
    public void setToolBar() {
        binding.toolBar.title.setText("Video Player");
        binding.toolBar.backBtn.setOnClickListener(v -> finish());
    }

    @Override
    public void initMethod() {
        String url = getIntent().getStringExtra("url");
        // With "isPath" true, a plain file path is wrapped as a file Uri; otherwise the string is
        // parsed as a Uri as is, such as a content Uri.
        Uri uri = getIntent().getBooleanExtra("isPath", false) ? Uri.fromFile(new File(url)) : Uri.parse(url);
        exoPlayer = new ExoPlayer.Builder(this).build();
        binding.exoPlayer.setPlayer(exoPlayer);
        exoPlayer.setMediaItem(MediaItem.fromUri(uri));
        // prepare starts loading, and playWhenReady makes playback begin once enough is buffered.
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        // The player holds decoders and threads until release is called, so it is released here.
        exoPlayer.release();
        super.onDestroy();
    }
}
