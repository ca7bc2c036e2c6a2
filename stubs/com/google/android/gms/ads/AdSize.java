// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt): only what the app calls.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
