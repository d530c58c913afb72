/*
 * Fixes the setup order for subclasses: onCreate calls setBinding, then setToolBar, then
 * initMethod, so views bound first exist for the later two. It also holds a CompositeDisposable
 * for subclass Rx subscriptions.
 */
package com.selrirex.videotools.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import com.selrirex.videotools.Constants.BetterActivityResult;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {

    public CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding();
        setToolBar();
        initMethod();
    }

    public abstract void setBinding();

    public abstract void initMethod();

    public abstract void setToolBar();

}
