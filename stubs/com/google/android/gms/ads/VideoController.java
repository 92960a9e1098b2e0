// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not rebuilt here:
// the video controller's lifecycle callbacks.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoController() {}

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
