/*
 * Callback through which a list row passes its chosen VideoInformation to the listener.
 */
package com.selrirex.videotools.VideoModel;

import com.selrirex.videotools.VideoInformation;

public interface ChildListener {

    public void sendModel(VideoInformation videoInformation);


}
