// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.ExecuteCallback (the library is not served here;
// see FFmpeg in this folder).
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {

    void apply(long executionId, int returnCode);
}
