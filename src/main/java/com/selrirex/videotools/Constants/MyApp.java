package com.selrirex.videotools.Constants;

import android.app.Application;
import android.content.Context;

/**
 * The application class. It keeps the application context for helpers that are called without
 * one.
 */
public class MyApp extends Application {

    /**
     * This is null until Application.onCreate has run. Callers of getAppContext before then get
     * null.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
