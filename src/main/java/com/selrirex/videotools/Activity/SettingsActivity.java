package com.selrirex.videotools.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.selrirex.videotools.Ad_Global;
import com.selrirex.videotools.Constants.AppPref;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.R;
import com.selrirex.videotools.databinding.ActivitySettingsBinding;

public class SettingsActivity extends AppCompatActivity {

    ActivitySettingsBinding binding;
    ImageView fullHd1080, hd720, sd480;
    int savedDuration;
    boolean isChanged = false;
    private AppPref sharedPreferencesManager;

    private boolean isPhoneLocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The banner is loaded into the binding's containers before any setting is read, so it
        // does not wait on preference access.
        Ad_Global.loadBanner(SettingsActivity.this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The launching intent is reused as the result, so the caller gets back its own
                // extras plus isChanged. The result is always RESULT_OK, whether or not anything
                // was saved.
                Intent intent = getIntent();
                intent.putExtra("isChanged", isChanged);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Initialize AppPref and get saved settings
        sharedPreferencesManager = new AppPref(this);

        // Get saved camera setting
        String savedCameraSetting = sharedPreferencesManager.getCameraSetting();

        // Set the text on the camera settings TextView
        binding.cameraFront.setText(savedCameraSetting);

        // The toolbar title is fixed text set here rather than taken from a resource.
        binding.SettingsTool.title.setText("Setting");


        //  if Device Lock Is On
        isPhoneLocked = Utils.isLockOn(SettingsActivity.this);

        // Initialize Switch State from Saved Preferences
        boolean isLockEnabled = AppPref.isSystemLock(this);
        binding.switchAppLock.setChecked(isLockEnabled);

        // Handle SwitchCompat Toggle
        binding.switchAppLock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPhoneLocked is read once in onCreate. A screen lock added while this screen stays
            // open is not noticed until the activity is recreated.
            if (isPhoneLocked) {
                // Toggle and Save State
                binding.switchAppLock.setChecked(isChecked);
                // The lock preference is written only while a device screen lock existed at
                // creation time. Otherwise the switch is pushed back to off and nothing is saved.
                AppPref.setSystemLock(this, isChecked);
            } else {
                // Reset Switch and Show Toast If Lock Screen Is Off
                binding.switchAppLock.setChecked(false);
                Toast.makeText(this, "Please Set First Screen Lock", Toast.LENGTH_SHORT).show();
            }
        });


        // Set onClick listener for the back button
        binding.SettingsTool.backBtn.setOnClickListener(v -> {
            // Call onBackPressed() to navigate back
            getOnBackPressedDispatcher().onBackPressed();
        });

        // Set onClick listener to open camera settings dialog
        binding.cameraSetting.setOnClickListener(v -> showCameraSettingsDialog());

        // Set onClick listener to open video dialog settings
        binding.VideoQuality.setOnClickListener(v -> showVideoQualityDialog());

        // Set onClick listener to open layout size dialog settings
        binding.Layoutsize.setOnClickListener(v -> showLayoutSizeDialog());
        binding.recordingDuration.setOnClickListener(v -> showRecordingDurationDialog());

        // This is the same fixed path that onResume writes again.
        binding.videopath.setText("/storage/emulated/0/Download/BackgroundCapture/");
        savedDuration = sharedPreferencesManager.getRecordingDuration();
        // The duration text is set from the field so onResume can show it without reading
        // preferences again.
        binding.recordingtime.setText(savedDuration + " minutes");

    }


    private void showRecordingDurationDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_recording_duration, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  // Transparent background

        dialog.setCancelable(true);

        // Dim background
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 0.5 darkens the content behind the dialog by half. The attributes are copied, changed
        // and set back so the window picks up the change.
        layoutParams.dimAmount = 0.5f;  // Darken background
        dialog.getWindow().setAttributes(layoutParams);

        // Add margins of 15dp from left and right
        int marginInDp = 15;
        // The dp value is converted using the screen density. For example, 15dp at density 2.0
        // gives 30px, and the int cast truncates any fraction.
        int marginInPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, marginInDp, getResources().getDisplayMetrics());
        // This cast assumes the inflated root already has MarginLayoutParams, which setContentView
        // supplies after the view is attached.
        ViewGroup.MarginLayoutParams dialogParams = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        dialogParams.setMargins(marginInPx, 0, marginInPx, 0);
        dialogView.setLayoutParams(dialogParams);


        // Apply animation
        dialog.getWindow().setWindowAnimations(R.style.DialogSlideAnimation);

        // Reference your views
        SeekBar durationSeekBar = dialogView.findViewById(R.id.durationSeekBar);
        TextView currentDurationText = dialogView.findViewById(R.id.currentDurationText);
        ImageView cancelButton = dialogView.findViewById(R.id.cancelButton);
        TextView okButton = dialogView.findViewById(R.id.okButton);

        // Load saved preference
        int savedDuration = sharedPreferencesManager.getRecordingDuration();
        // A saved value outside the SeekBar's range is clamped by the SeekBar, so the text below
        // may show a number the bar does not.
        durationSeekBar.setProgress(savedDuration);
        currentDurationText.setText(savedDuration + " minutes");

        // SeekBar change listener
        durationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentDurationText.setText(progress + " minutes");  // Update text as SeekBar moves
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Cancel button listener
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        // OK button listener
        okButton.setOnClickListener(v -> {
            // The saved duration is the bar position in whole minutes, and 0 is allowed if the
            // bar's minimum permits it.
            int selectedDuration = durationSeekBar.getProgress();
            sharedPreferencesManager.setRecordingDuration(selectedDuration);  // Save selection
            // This keeps the field in step with the preference, so onResume shows the new value
            // without reading preferences again.
            this.savedDuration = selectedDuration;
            binding.recordingtime.setText(selectedDuration + " minutes");  // Update UI
            currentDurationText.setText(selectedDuration + " minutes");  // Update dialog text view
            dialog.dismiss();
        });

        dialog.show();
    }


    private void showCameraSettingsDialog() {
        // Inflate the custom layout for the dialog
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_camera_settings, null);
        // The style passed here applies to camera, size and quality dialogs. The duration dialog
        // uses the default dialog theme.
        Dialog dialog = new Dialog(this, R.style.CustomBottomSheetDialog);
        dialog.setContentView(dialogView);

        // Set the dialog window attributes to ensure it's centered
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);  // Center the dialog
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  // Transparent background

        dialog.setCancelable(true);

        // Dim background
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;  // Darken background
        dialog.getWindow().setAttributes(layoutParams);

        // Add margins of 15dp from left and right
        int marginInDp = 15;
        int marginInPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, marginInDp, getResources().getDisplayMetrics());
        ViewGroup.MarginLayoutParams dialogParams = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        dialogParams.setMargins(marginInPx, 0, marginInPx, 0);
        dialogView.setLayoutParams(dialogParams);

        // Reference your views
        RelativeLayout frontCameraRelative = dialogView.findViewById(R.id.frontCamera);
        RelativeLayout rearCameraRelative = dialogView.findViewById(R.id.rearCamera);
        ImageView cancelButton = dialogView.findViewById(R.id.cancelButton);
        ImageView rearCamera = dialogView.findViewById(R.id.rearImg);
        ImageView frontCamera = dialogView.findViewById(R.id.frontImg);
        TextView okButton = dialogView.findViewById(R.id.okButton);

        // Load the saved setting and update UI
        String currentSetting = sharedPreferencesManager.getCameraSetting();
        // Only the exact label "Front Camera" selects the front icon. Any other saved value,
        // including null, marks the rear icon.
        if ("Front Camera".equals(currentSetting)) {
            frontCamera.setImageResource(R.drawable.selected_check);
            rearCamera.setImageResource(R.drawable.unselected_check);
        } else {
            rearCamera.setImageResource(R.drawable.selected_check);
            frontCamera.setImageResource(R.drawable.unselected_check);
        }

        // Set click listeners to switch between Front and Rear camera selections
        frontCameraRelative.setOnClickListener(v -> {
            frontCamera.setImageResource(R.drawable.selected_check);
            rearCamera.setImageResource(R.drawable.unselected_check);
        });

        rearCameraRelative.setOnClickListener(v -> {
            rearCamera.setImageResource(R.drawable.selected_check);
            frontCamera.setImageResource(R.drawable.unselected_check);
        });

        // Cancel button listener
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        // OK button listener
        okButton.setOnClickListener(v -> {
            // Determine the selected camera
            String selectedCamera = frontCamera.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.selected_check).getConstantState()
                    ? "Front Camera" : "Back Camera";

            // Save the selection and update the UI
            sharedPreferencesManager.setCameraSetting(selectedCamera);
            binding.cameraFront.setText(selectedCamera);  // Display the selected camera setting
            // isChanged tells the caller, through the back result, that a setting it may depend on
            // was changed.
            isChanged = true;
            dialog.dismiss();  // Close the dialog after saving the setting
        });

        dialog.show();
    }

    private void showLayoutSizeDialog() {
        // Inflate the custom layout for the dialog
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_size, null);
        Dialog dialog = new Dialog(this, R.style.CustomBottomSheetDialog);
        dialog.setContentView(dialogView);

        // Set the dialog window attributes to ensure it's centered
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);  // Center the dialog
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  // Transparent background

        dialog.setCancelable(true);

        // Dim background
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;  // Darken background
        dialog.getWindow().setAttributes(layoutParams);

        // Add margins of 15dp from left and right
        int marginInDp = 15;
        int marginInPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, marginInDp, getResources().getDisplayMetrics());
        ViewGroup.MarginLayoutParams dialogParams = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        dialogParams.setMargins(marginInPx, 0, marginInPx, 0);
        dialogView.setLayoutParams(dialogParams);

        // Reference your views

        ImageView smallCheck = dialogView.findViewById(R.id.smallCheck);
        ImageView mediumCheck = dialogView.findViewById(R.id.mediumCheck);
        ImageView largeCheck = dialogView.findViewById(R.id.largeCheck);
        RelativeLayout small = dialogView.findViewById(R.id.smallSize);
        RelativeLayout medium = dialogView.findViewById(R.id.mediumSize);
        RelativeLayout large = dialogView.findViewById(R.id.largeSize);
        ImageView cancelButton = dialogView.findViewById(R.id.cancelButton);
        TextView okButton = dialogView.findViewById(R.id.okButton);

        // A single-element array lets the click lambdas change the pending choice, since captured
        // locals must be effectively final. Nothing reaches the preferences until OK is pressed.
        // Cancel or back discards it.
        final String[] selectedSize = {sharedPreferencesManager.getLayoutSize()};
        updateLayoutSizeSelection(selectedSize[0], smallCheck, mediumCheck, largeCheck);

        // Click listeners to switch layout size selections
        small.setOnClickListener(v -> {
            selectedSize[0] = "Small"; // Update selected size
            updateLayoutSizeSelection(selectedSize[0], smallCheck, mediumCheck, largeCheck);
        });

        medium.setOnClickListener(v -> {
            selectedSize[0] = "Medium"; // Update selected size
            updateLayoutSizeSelection(selectedSize[0], smallCheck, mediumCheck, largeCheck);
        });

        large.setOnClickListener(v -> {
            selectedSize[0] = "Large"; // Update selected size
            updateLayoutSizeSelection(selectedSize[0], smallCheck, mediumCheck, largeCheck);
        });

        // Cancel button listener
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        // OK button listener
        okButton.setOnClickListener(v -> {
            // The flag is set and the value saved even if the user picks the size that was already
            // stored.
            isChanged = true;
            sharedPreferencesManager.setLayoutSize(selectedSize[0]);
            binding.SizeTxt.setText(selectedSize[0]);
            dialog.dismiss();  // Close the dialog after saving the setting
        });

        dialog.show();
    }

    private void updateLayoutSizeSelection(String size, ImageView smallCheck, ImageView mediumCheck, ImageView largeCheck) {
        if ("Small".equals(size)) {
            smallCheck.setImageResource(R.drawable.selected_check);
            mediumCheck.setImageResource(R.drawable.unselected_check);
            largeCheck.setImageResource(R.drawable.unselected_check);
        } else if ("Medium".equals(size)) {
            smallCheck.setImageResource(R.drawable.unselected_check);
            mediumCheck.setImageResource(R.drawable.selected_check);
            largeCheck.setImageResource(R.drawable.unselected_check);
        } else {
            smallCheck.setImageResource(R.drawable.unselected_check);
            mediumCheck.setImageResource(R.drawable.unselected_check);
            largeCheck.setImageResource(R.drawable.selected_check);
        }
    }


    private void showVideoQualityDialog() {
        // Inflate the custom layout for the dialog
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_video_quality, null);
        Dialog dialog = new Dialog(this, R.style.CustomBottomSheetDialog);
        dialog.setContentView(dialogView);

        // Set the dialog window attributes to ensure it's centered
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);  // Center the dialog
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  // Transparent background

        dialog.setCancelable(true);

        // Dim background
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;  // Darken background
        dialog.getWindow().setAttributes(layoutParams);

        // Add margins of 15dp from left and right
        int marginInDp = 15;
        int marginInPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, marginInDp, getResources().getDisplayMetrics());
        ViewGroup.MarginLayoutParams dialogParams = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        dialogParams.setMargins(marginInPx, 0, marginInPx, 0);
        dialogView.setLayoutParams(dialogParams);

        // Reference your views
        ImageView cancelButton = dialogView.findViewById(R.id.cancelButton);
        // These are fields rather than locals so updateQualitySelection can reach them. Each time
        // the dialog opens they are pointed at that dialog's views.
        fullHd1080 = dialogView.findViewById(R.id.Full_Hd1080);
        hd720 = dialogView.findViewById(R.id.Hd720);
        sd480 = dialogView.findViewById(R.id.Sd480);
        RelativeLayout fullHdRelative = dialogView.findViewById(R.id.Full_HD);
        RelativeLayout hdRelative = dialogView.findViewById(R.id.HD);
        RelativeLayout sdRelative = dialogView.findViewById(R.id.SD);
        TextView okButton = dialogView.findViewById(R.id.okButton);

        // Load the saved setting and update UI
        String currentSetting = sharedPreferencesManager.getVideoQualitySetting();
        // Switching on a String throws if getVideoQualitySetting returns null. A value outside the
        // three labels leaves every icon unselected.
        switch (currentSetting) {
            case "Full HD (1080p)":
                updateQualitySelection(fullHd1080);
                break;
            case "HD (720p)":
                updateQualitySelection(hd720);
                break;
            case "SD (480p)":
                updateQualitySelection(sd480);
                break;
        }

        // Temporary storage for the selected quality
        final String[] selectedQuality = {currentSetting.isEmpty() ? "HD (720p)" : currentSetting};  // Default to HD if none is set

        // Click listeners to switch video quality selections
        fullHdRelative.setOnClickListener(v -> {
            selectedQuality[0] = "Full HD (1080p)";
            updateQualitySelection(fullHd1080);
        });

        hdRelative.setOnClickListener(v -> {
            selectedQuality[0] = "HD (720p)";
            updateQualitySelection(hd720);
        });

        sdRelative.setOnClickListener(v -> {
            selectedQuality[0] = "SD (480p)";
            updateQualitySelection(sd480);
        });

        // Cancel button listener
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        // OK button listener
        okButton.setOnClickListener(v -> {
            // The flag is set and the value saved even when the quality is unchanged.
            isChanged = true;
            sharedPreferencesManager.setVideoQualitySetting(selectedQuality[0]);

            // Update the UI to reflect the selected quality
            binding.QualityTxt.setText(selectedQuality[0]);
            dialog.dismiss();  // Close the dialog after saving the setting
        });

        dialog.show();
    }

    /**
     * Clearing all three first keeps exactly one icon checked, whatever was marked before.
     */
    private void updateQualitySelection(ImageView selectedRadioButton) {
        fullHd1080.setImageResource(R.drawable.unselected_check);
        hd720.setImageResource(R.drawable.unselected_check);
        sd480.setImageResource(R.drawable.unselected_check);

        // Mark the selected option
        selectedRadioButton.setImageResource(R.drawable.selected_check);
    }

    /**
     * Settings are re-read each time the screen returns to the foreground, so values changed
     * elsewhere are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Call a method to update the UI with the saved settings
        updateUIWithSettings();
    }

    private void updateUIWithSettings() {
        // Get the saved settings and update the UI
        String cameraSetting = sharedPreferencesManager.getCameraSetting();
        binding.cameraFront.setText(cameraSetting);

        String qualitySetting = sharedPreferencesManager.getVideoQualitySetting();
        binding.QualityTxt.setText(qualitySetting);

        String sizeSetting = sharedPreferencesManager.getLayoutSize();
        binding.SizeTxt.setText(sizeSetting);

        // The path shown is a fixed label. It is not read from preferences.
        binding.videopath.setText("/storage/emulated/0/Download/BackgroundCapture/");
        binding.recordingtime.setText(savedDuration + " minutes");

    }


}
