package com.selrirex.videotools.Constants;

import com.selrirex.videotools.AudioInfo;

/**
 * Callback that receives the AudioInfo row a user tapped.
 */
public interface ChildListener {

    /**
     * Receives the tapped row's model itself, where RecyclerClick gets only a position.
     */
    void sendModel(AudioInfo audioInfo);
}
