// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not rebuilt here:
// a full-screen ad. A load always succeeds; show() opens the ad and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** The stand-in serves every ad unit alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A load completes at once, so no load is ever in progress. */
    public boolean isLoading() {
        return false;
    }

    /** Shows a loaded ad: it opens and closes at once, and must be loaded again to be shown again. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // The SDK fires onAdClosed later, when the user dismisses the ad.
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
