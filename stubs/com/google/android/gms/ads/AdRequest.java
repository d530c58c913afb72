// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here: no ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
