// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here: no ad is ever served.
package com.google.android.gms.ads;

public final class AdSize {

    /** 320x50 dp. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
