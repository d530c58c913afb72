package com.selrirex.videotools.Constants;

/**
 * Callback run when a saved file was changed (renamed or deleted).
 */
public interface VideoChangeListener {

    /**
     * The host activity of the My files tabs must implement this: the tabs cast requireActivity()
     * to it and call it from click handlers on the main thread.
     */
    void onVideoChanged();
}
