/*
 * Shows the disclosure screen. The user agreement opens in a dialog and the privacy and terms
 * buttons open their URLs. Agreeing stores acceptance in AppPref and then moves on to
 * MainActivity.
 */
package com.selrirex.videotools.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selrirex.videotools.Constants.AppPref;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.R;
import com.selrirex.videotools.databinding.ActivityDisclosureBinding;

public class DisclosureActivity extends BaseActivity implements View.OnClickListener {
    ActivityDisclosureBinding binding;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_disclosure);
    }

    @Override
    public void setToolBar() {
        binding.userAgreement.setOnClickListener(this);
        binding.privacyPolicy.setOnClickListener(this);
        binding.termsOfService.setOnClickListener(this);
        binding.agreeAndContinue.setOnClickListener(this);

    }

    @Override
    public void initMethod() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.userAgreement:
                userAgreementDialog();
                break;
            case R.id.privacyPolicy:
                Utils.openUrl(this, Utils.PRIVACY_POLICY_URL);
                break;
            case R.id.termsOfService:
                Utils.openUrl(this,Utils.TERMS_OF_SERVICE_URL);
                break;
            case R.id.agreeAndContinue:
                // The flag is written before goToMainScreen, which reads it back to decide whether
                // to leave.
                AppPref.setIsTermsAccept(this,true);
                goToMainScreen();
                break;
        }
    }

    public void userAgreementDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(Utils.DISCLOSURE_DIALOG_DESC);
        // Non-cancelable, so only Ok closes it, and Ok does nothing beyond closing.
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok", (dialogInterface, i) -> {
        });
        dialog.show();
    }

    /**
     * Starts MainActivity only when the stored flag reads true and finishes this screen so back
     * does not return here. Any exception is printed and the screen stays open.
     */
    private void goToMainScreen() {
        try {
            if (AppPref.IsTermsAccept(this)) {

                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
