/*
 * Wires the home screen's tool tiles, drawer and background-recorder controls. A tool tile stores
 * its type in pendingType and starts the picker or the audio converter once the read-media
 * permissions are held. When they are missing, EasyPermissions asks, and onPermissionsGranted
 * resumes through startTool. The record button goes through a chain in startRecorder: runtime
 * permissions, then the draw-over-apps setting, then VideoRecorderService as a foreground service.
 * The service reports back by app-local broadcasts, which recorderReceiver turns into the timer
 * text and the play/pause icon; initRecorder registers that receiver and onDestroy removes it.
 */
package com.selrirex.videotools.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selrirex.videotools.Ad_Global;
import com.selrirex.videotools.Constants.AppPref;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.R;
import com.selrirex.videotools.Services.VideoRecorderService;
import com.selrirex.videotools.adBackScreenListener;
import com.selrirex.videotools.databinding.ActivityDrawerBinding;
import com.selrirex.videotools.databinding.ActivityMainBinding;
import com.selrirex.videotools.databinding.ActivityMoreSettingsBinding;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Home screen: the tool tiles, the recorder controls and the "More settings" drawer.
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the read-media prompt; onPermissionsGranted tells it apart from RECORD_CODE
     * to decide whether a tool or the recorder resumes.
     */
    public static final int READ_WRITE_CODE = 1009;
    /**
     * Root drawer binding. mainBinding and moreBinding are its included home and settings panels;
     * setBinding assigns all three, so it must run before setToolBar and initMethod use them.
     */
    ActivityDrawerBinding binding;
    ActivityMainBinding mainBinding;
    ActivityMoreSettingsBinding moreBinding;
    // The tool that waits for the read-media permission: a picker type, or -1 for the audio converter.
    int pendingType;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drawer);
        mainBinding = binding.includedMainView;
        moreBinding = binding.includedMoreView;
    }

    @Override
    public void setToolBar() {
        // Both panels share one drawer: the menu icon opens it from the start edge and the
        // settings panel's back button closes it.
        mainBinding.icMenu.setOnClickListener(view -> binding.drawerLayout.openDrawer(GravityCompat.START));
        moreBinding.toolBar.title.setText(getString(R.string.moreSettings));
        moreBinding.toolBar.backBtn.setOnClickListener(view -> binding.drawerLayout.closeDrawer(GravityCompat.START));
    }

    @Override
    public void initMethod() {
        mainBinding.llCompress.setOnClickListener(view -> openTool(0));
        mainBinding.llTrim.setOnClickListener(view -> openTool(1));
        mainBinding.llConvertor.setOnClickListener(view -> convertDialog());
        mainBinding.Videotomp3.setOnClickListener(view -> openTool(3));
        mainBinding.myfiles.setOnClickListener(view -> startActivity(new Intent(this, My_file.class)));
        mainBinding.ProVersion.setOnClickListener(view -> startActivity(new Intent(this, ProVersionActivity.class)));
        moreBinding.llProversion.setOnClickListener(view -> startActivity(new Intent(this, ProVersionActivity.class)));
        // SettingsActivity puts "isChanged" true in its result when a recorder setting changed,
        // and only then are the camera icon and quality label redrawn; a missing result intent
        // counts as unchanged.
        moreBinding.Settings.setOnClickListener(view -> activityLauncher.launch(new Intent(this, SettingsActivity.class), result -> {
            if (result.getData() != null && result.getData().getBooleanExtra("isChanged", false)) {
                showRecorderSettings();
            }
        }));
        moreBinding.ShareFrd.setOnClickListener(view -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        });
        moreBinding.rateUs.setOnClickListener(view -> Utils.showDialog(this));
        moreBinding.PrivacyLink.setOnClickListener(view -> Utils.openUrl(this, Utils.PRIVACY_POLICY_URL));
        moreBinding.Termofservice.setOnClickListener(view -> Utils.openUrl(this, Utils.TERMS_OF_SERVICE_URL));
        // Ad-free users lose the whole ad area on this screen.
        if (AppPref.getIsAdfree(this)) {
            mainBinding.adLayout.setVisibility(View.GONE);
        }
        // showRecorderSettings draws the saved camera and quality first, then initRecorder wires
        // the recorder controls and registers the receiver.
        showRecorderSettings();
        initRecorder();
    }

    private void showRecorderSettings() {
        AppPref appPref = new AppPref(this);
        // Only the exact value "Front Camera" shows the front icon; any other stored string,
        // including the default "Back Camera", shows the back one. The quality text is the full
        // saved label, e.g. "HD (720p)".
        mainBinding.CameraImage.setImageResource(appPref.getCameraSetting().equals("Front Camera") ? R.drawable.front : R.drawable.backcamera);
        mainBinding.qualityImg.setText(appPref.getVideoQualitySetting());
    }

    private void convertDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_convert);
        // The dialog fills the screen width and wraps its height. Each choice dismisses it before
        // openTool so it isn't left over the next screen; 2 goes to the picker and -1 to
        // AudioConverter.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.llVideoConverter).setOnClickListener(view -> {
            dialog.dismiss();
            openTool(2);
        });
        dialog.findViewById(R.id.llAudioConverter).setOnClickListener(view -> {
            dialog.dismiss();
            openTool(-1);
        });
        dialog.show();
    }

    private String[] readPermissions() {
        // On API 33 and up, storage reading is split into per-media permissions, so video and
        // audio are both requested; older versions use the single storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private void openTool(int type) {
        // Stored before the permission check so the asynchronous grant callback still knows which
        // tool was tapped.
        pendingType = type;
        if (EasyPermissions.hasPermissions(this, readPermissions())) {
            startTool();
        } else {
            // The answer comes back through onRequestPermissionsResult, and the rationale text is
            // shown if the user declined before.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), READ_WRITE_CODE, readPermissions());
        }
    }

    private void startTool() {
        // -1 selects the audio converter; every other value goes to VideoPickActivity as its
        // "type" extra.
        if (pendingType == -1) {
            startActivity(new Intent(this, AudioConverter.class));
        } else {
            startActivity(new Intent(this, VideoPickActivity.class).putExtra("type", pendingType));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // perms may hold only part of a request, so the whole set is checked again before a tool
        // or the recorder starts. If any permission is still missing, nothing happens.
        if (requestCode == READ_WRITE_CODE && EasyPermissions.hasPermissions(this, readPermissions())) {
            startTool();
        } else if (requestCode == RECORD_CODE && EasyPermissions.hasPermissions(this, recordPermissions())) {
            startRecorder();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Leaves a screen through an interstitial: listener.BackScreen() runs exactly once, after the ad
     * when one loads for a user who isn't ad-free, otherwise at once.
     */
    public static void BackPressedAd(Activity activity, adBackScreenListener listener) {
        // Ad-free users skip loading altogether and leave straight away.
        if (AppPref.getIsAdfree(activity)) {
            listener.BackScreen();
            return;
        }
        InterstitialAd.load(activity, Ad_Global.AD_Full, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The callback is attached before show, so both a dismissal and a failure to show
                // pass the user on to the next screen.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        listener.BackScreen();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.BackScreen();
                    }
                });
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load still calls BackScreen, so leaving does not depend on an ad being
                // available.
                listener.BackScreen();
            }
        });
    }

    // ---- Background recorder controls (VideoRecorderService) ----
    public static final int RECORD_CODE = 1010;
    /**
     * Listens for the service's timer broadcasts. It stays null until initRecorder creates it,
     * which onDestroy checks.
     */
    BroadcastReceiver recorderReceiver;

    private void initRecorder() {
        AppPref appPref = new AppPref(this);
        mainBinding.ShowPreview.setChecked(appPref.isShowPreview());
        // The switch writes straight to AppPref, and startRecorder reads its checked state for the
        // "isPreview" extra.
        mainBinding.ShowPreview.setOnCheckedChangeListener((view, checked) -> appPref.setShowPreview(checked));
        mainBinding.swapCamera.setOnClickListener(view -> {
            // Toggles between the two labels; any value other than "Front Camera" becomes "Front
            // Camera".
            appPref.setCameraSetting(appPref.getCameraSetting().equals("Front Camera") ? "Back Camera" : "Front Camera");
            showRecorderSettings();
        });
        mainBinding.mcvPlayPause.setOnClickListener(view -> {
            // The button decides by whether the service is running now, not by a stored flag.
            if (Utils.isMyServiceRunning(this, VideoRecorderService.class)) {
                // The service stops on its own TIMER_STOP receiver.
                sendBroadcast(new Intent("com.selrirex.videotools.TIMER_STOP").setPackage(getPackageName()));
            } else {
                startRecorder();
            }
        });
        recorderReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.selrirex.videotools.TIMER_UPDATE".equals(intent.getAction())) {
                    // elapsedTime is in milliseconds and is shown as minutes:seconds with no hour
                    // field. For example, 125000 ms gives 125 s and "02:05", and 3700 s gives
                    // "61:40"; a missing extra reads as 0.
                    long seconds = intent.getLongExtra("elapsedTime", 0) / 1000;
                    mainBinding.timerTextView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                    mainBinding.PlayPause.setImageResource(R.drawable.pausebutton);
                } else {
                    // TIMER_STOP and HIDE_OVERLAY both land here and reset the timer and icon to
                    // idle.
                    mainBinding.timerTextView.setText("00:00");
                    mainBinding.PlayPause.setImageResource(R.drawable.playbutton);
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.selrirex.videotools.TIMER_UPDATE");
        filter.addAction("com.selrirex.videotools.TIMER_STOP");
        filter.addAction("com.selrirex.videotools.HIDE_OVERLAY");
        // Registered as not exported, so other apps cannot deliver these actions to it.
        ContextCompat.registerReceiver(this, recorderReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private String[] recordPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, where the foreground
            // service's notification needs it.
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS};
        }
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }

    /**
     * isPreview follows "Show preview": a shown overlay waits for its own record button, a hidden one records at once.
     */
    private void startRecorder() {
        // Each branch hands back to startRecorder after the user answers. The permission prompt
        // returns via onPermissionsGranted; the overlay settings screen returns via the launcher
        // callback, which retries only if the overlay permission is now granted.
        if (!EasyPermissions.hasPermissions(this, recordPermissions())) {
            EasyPermissions.requestPermissions(this, getString(R.string.rational_camera), RECORD_CODE, recordPermissions());
        } else if (!Settings.canDrawOverlays(this)) {
            activityLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), result -> {
                if (Settings.canDrawOverlays(this)) {
                    startRecorder();
                }
            });
        } else {
            // ContextCompat uses startForegroundService on API 26 and up and plain startService
            // below.
            ContextCompat.startForegroundService(this, new Intent(this, VideoRecorderService.class)
                    .putExtra("Model", true).putExtra("isPreview", mainBinding.ShowPreview.isChecked()));
            // The pause icon is set right away rather than waiting for the first TIMER_UPDATE.
            mainBinding.PlayPause.setImageResource(R.drawable.pausebutton);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initRecorder has registered anything.
        if (recorderReceiver != null) {
            unregisterReceiver(recorderReceiver);
        }
    }
}
