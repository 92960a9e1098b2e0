// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not rebuilt here:
// a native ad; the stand-in's ads are blank.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    /** A blank ad has no headline. */
    public String getHeadline() {
        return null;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
