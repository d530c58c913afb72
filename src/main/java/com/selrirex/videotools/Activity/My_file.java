/*
 * Hosts a video tab and an audio tab that swap GetvideoFragment or GetAudioFragment into
 * fragment_container, and loads a banner ad into the binding's views. Both the system back action
 * and the toolbar back button run MainActivity.BackPressedAd before finishing. As a
 * VideoChangeListener, it rebuilds whichever tab is showing when a fragment reports a changed
 * file.
 */
package com.selrirex.videotools.Activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.selrirex.videotools.Ad_Global;
import com.selrirex.videotools.Constants.VideoChangeListener;
import com.selrirex.videotools.Fragment.GetAudioFragment;
import com.selrirex.videotools.Fragment.GetvideoFragment;
import com.selrirex.videotools.R;
import com.selrirex.videotools.databinding.ActivityMyFileBinding;

public class My_file extends BaseActivity implements VideoChangeListener {
    ActivityMyFileBinding binding;

    @Override
    public void setBinding() {
        binding = ActivityMyFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Ad_Global.loadBanner(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    @Override
    public void setToolBar() {
        // System back and the toolbar button share the same ad-then-finish flow.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MainActivity.BackPressedAd(My_file.this, () -> {
                    finish();
                });
            }
        });
        binding.BackToolBar.backBtn.setOnClickListener(view -> {
            MainActivity.BackPressedAd(this, () -> {
                finish();
            });
        });
        binding.BackToolBar.title.setText(getString(R.string.my_files));
    }

    @Override
    public void initMethod() {
        // The video tab starts selected and its fragment is loaded.
        setTextColor(binding.cardVideo, binding.video);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new GetvideoFragment())
                .commit();
        // Each tap replaces the container with a new fragment, even when that tab is already
        // showing, so the list is built again.
        binding.cardVideo.setOnClickListener(view -> {
            setTextColor(binding.cardVideo, binding.video);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new GetvideoFragment())
                    .commit();
        });
        binding.cardAudio.setOnClickListener(view -> {
            setTextColor(binding.cardAudio, binding.Audio);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new GetAudioFragment())
                    .commit();
        });
    }

    /**
     * Both cards and labels are reset first, so only the chosen card ends up selected with white
     * text.
     */
    private void setTextColor(RelativeLayout card, TextView txttab) {
        binding.cardAudio.setSelected(false);
        binding.cardVideo.setSelected(false);
        card.setSelected(true);
        binding.video.setTextColor(ContextCompat.getColor(My_file.this, R.color.lightTxt));
        binding.Audio.setTextColor(ContextCompat.getColor(My_file.this, R.color.lightTxt));
        txttab.setTextColor(ContextCompat.getColor(My_file.this, R.color.white));
    }

    /**
     * A fragment renamed or deleted a file: the shown tab is replaced by a new one, which lists again.
     */
    @Override
    public void onVideoChanged() {
        // Any fragment other than GetAudioFragment, or none at all, brings back the video tab.
        boolean isAudio = getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GetAudioFragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, isAudio ? new GetAudioFragment() : new GetvideoFragment())
                .commit();
    }
}
