package com.selrirex.videotools.Constants;

/**
 * Callback with the result of a purchase restore query.
 */
public interface restoreListener {

    /**
     * Only a yes or no reaches the caller; there is no separate failure value.
     */
    void onResult(boolean isPurchased);
}
