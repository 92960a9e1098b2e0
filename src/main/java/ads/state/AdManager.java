package ads.state;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's ads: MainActivity's interstitial, the fragment switch parked while it shows (run by
 * AdEventListener when it closes) and the last native-ad loader AdItem built.
 */
public final class AdManager {
    public static InterstitialAd mInterstitialAd;
    public static Function0<Unit> pendingAction;
    public static AdLoader adLoader;

    private AdManager() {}

    /**
     * mInterstitialAd must be set before this runs; each call sends a fresh default request.
     */
    public static void loadInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
