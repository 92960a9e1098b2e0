/*
 * Google Mobile Ads listener that acts only when an ad closes. It then runs the callback held in
 * AdManager.pendingAction, if one is set, and ignores load failures and opens.
 */
package app.ads;

import ads.state.AdManager;

import com.google.android.gms.ads.AdListener;

import kotlin.Unit;

public final class AdEventListener extends AdListener {

  @Override
  public void onAdFailedToLoad(int errorCode) {
  }

  @Override
  public void onAdClosed() {
    // run the pending callback, if one is set
    kotlin.jvm.functions.Function0<Unit> action = AdManager.pendingAction;
    if (action != null) action.invoke();
  }

  @Override
  public void onAdOpened() {
  }
}
