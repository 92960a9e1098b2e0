/*
 * Ad listener that overrides only the opened event, which it ignores.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public final class AdOpenedListener extends AdListener {

  @Override
  public void onAdOpened() {
  }

}
