/*
 * Video lifecycle callback for ads; the end-of-video event is received and ignored.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class AdLoadCallback extends VideoController.VideoLifecycleCallbacks {

  @Override
  public void onVideoEnd() {
  }
}
