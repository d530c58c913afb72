// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.StatisticsCallback (the library is not served here;
// see FFmpeg in this folder).
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {

    void apply(Statistics statistics);
}
