/*
 * Native-ad listener that, once the ad loader delivers an ad, inflates the given layout against
 * the holder, fills its ad_headline from the ad and shows the result as the holder's only content.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.prilario.apps.englishcommonerrortutorial.R;

/**
 * Native-ad loaded listener: shows the ad, inflated from layout, in place of the holder's content.
 */
public final class AdViewBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
  private final Context context;
  private final int layout;
  private final FrameLayout holder;

  public AdViewBinder(Context context, int layout, FrameLayout holder) {
    this.context = context;
    this.layout = layout;
    this.holder = holder;
  }

  @Override
  public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
    // Inflated with attachToRoot false, so the holder's layout params apply but the view joins the
    // holder only after its old content is removed.
    View adView = LayoutInflater.from(context).inflate(layout, holder, false);
    TextView headline = adView.findViewById(R.id.ad_headline);
    headline.setText(ad.getHeadline());
    holder.removeAllViews();
    holder.addView(adView);
  }
}
