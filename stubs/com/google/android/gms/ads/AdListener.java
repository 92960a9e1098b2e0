// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not rebuilt here:
// the listener of an ad's events; every event does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Has no onAdLoaded, which the SDK's listener has.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
