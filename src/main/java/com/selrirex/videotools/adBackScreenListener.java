/*
 * Callback interface with one no-argument method, BackScreen.
 */
package com.selrirex.videotools;

public interface adBackScreenListener {
    void BackScreen();
}
