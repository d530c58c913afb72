/*
 * Reads and writes the app's settings in one private SharedPreferences file. Flags used across
 * screens (ad-free, lock, terms, rate-us, saved Uri) are static methods that take a Context. The
 * recorder settings are instance methods on a SharedPreferences fetched once in the constructor.
 * Each getter falls back to a fixed default when nothing is stored, and every setter writes with
 * apply.
 */
package com.selrirex.videotools.Constants;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All app settings live in one SharedPreferences file. The static helpers and the instance
 * methods (new AppPref(context)) read and write the same file.
 */
public class AppPref {

    /**
     * Renaming the file name or any key below orphans values already saved under the old name;
     * they then read back as defaults.
     */
    private static final String PREF_NAME = "VideoToolsPref";

    private static final String IS_ADFREE = "isAdfree";
    private static final String SYSTEM_LOCK = "systemLock";
    private static final String TERMS_ACCEPT = "termsAccept";
    private static final String RATE_US_ACTION = "rateUsAction";
    private static final String SAVED_URI = "savedUri";
    private static final String CAMERA_SETTING = "cameraSetting";
    private static final String RECORDING_DURATION = "recordingDuration";
    private static final String LAYOUT_SIZE = "layoutSize";
    private static final String VIDEO_QUALITY = "videoQuality";
    private static final String SHOW_PREVIEW = "showPreview";

    private final SharedPreferences preferences;

    public AppPref(Context context) {
        preferences = getPref(context);
    }

    private static SharedPreferences getPref(Context context) {
        // The application context is used so no Activity is held. Android returns the same
        // SharedPreferences instance for the same name within a process, so static and instance
        // access see each other's writes.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getIsAdfree(Context context) {
        // Defaults to false, so ads show until the flag is set.
        return getPref(context).getBoolean(IS_ADFREE, false);
    }

    public static void setIsAdfree(Context context, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        getPref(context).edit().putBoolean(IS_ADFREE, value).apply();
    }

    public static boolean isSystemLock(Context context) {
        return getPref(context).getBoolean(SYSTEM_LOCK, false);
    }

    public static void setSystemLock(Context context, boolean value) {
        getPref(context).edit().putBoolean(SYSTEM_LOCK, value).apply();
    }

    public static boolean IsTermsAccept(Context context) {
        return getPref(context).getBoolean(TERMS_ACCEPT, false);
    }

    public static void setIsTermsAccept(Context context, boolean value) {
        getPref(context).edit().putBoolean(TERMS_ACCEPT, value).apply();
    }

    /**
     * True once the user has chosen to rate the app in the rate-us dialog.
     */
    public static boolean IsRateUsAction(Context context) {
        return getPref(context).getBoolean(RATE_US_ACTION, false);
    }

    public static void setRateUsAction(Context context, boolean value) {
        getPref(context).edit().putBoolean(RATE_US_ACTION, value).apply();
    }

    public static void setSavedUri(Context context, String uri) {
        getPref(context).edit().putString(SAVED_URI, uri).apply();
    }

    /**
     * "Front Camera" or "Back Camera".
     */
    public String getCameraSetting() {
        // The stored value is returned as is; MainActivity compares it exactly with "Front
        // Camera".
        return preferences.getString(CAMERA_SETTING, "Back Camera");
    }

    public void setCameraSetting(String value) {
        preferences.edit().putString(CAMERA_SETTING, value).apply();
    }

    /**
     * Recording limit in minutes.
     */
    public int getRecordingDuration() {
        // Defaults to 10 when nothing is stored.
        return preferences.getInt(RECORDING_DURATION, 10);
    }

    public void setRecordingDuration(int minutes) {
        preferences.edit().putInt(RECORDING_DURATION, minutes).apply();
    }

    /**
     * "Small", "Medium" or "Large" overlay.
     */
    public String getLayoutSize() {
        return preferences.getString(LAYOUT_SIZE, "Medium");
    }

    public void setLayoutSize(String value) {
        preferences.edit().putString(LAYOUT_SIZE, value).apply();
    }

    /**
     * The quality label as the settings screen saved it.
     */
    public String getVideoQualitySetting() {
        return preferences.getString(VIDEO_QUALITY, "HD (720p)");
    }

    /**
     * The quality that the saved label names in parentheses, e.g. "720p" for "HD (720p)".
     */
    public String getVideoQuality() {
        // When the label ends with ')', the greedy pattern keeps the text inside the last pair of
        // parentheses, so "HD (720p)" becomes "720p". A label with no parentheses matches nothing
        // and comes back unchanged, e.g. "Auto".
        return getVideoQualitySetting().replaceAll(".*\\((.*)\\)", "$1");
    }

    public void setVideoQualitySetting(String value) {
        preferences.edit().putString(VIDEO_QUALITY, value).apply();
    }

    public boolean isShowPreview() {
        // Defaults to true, so the preview overlay shows until it is turned off.
        return preferences.getBoolean(SHOW_PREVIEW, true);
    }

    public void setShowPreview(boolean value) {
        preferences.edit().putBoolean(SHOW_PREVIEW, value).apply();
    }
}
