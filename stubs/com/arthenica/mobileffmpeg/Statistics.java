// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Statistics (the library is not served here).
// Filled from the progress output of Debian's ffmpeg binary (see FFmpeg in this folder).
package com.arthenica.mobileffmpeg;

public class Statistics {

    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    /** Milliseconds of output written so far. */
    public int getTime() {
        return time;
    }
}
