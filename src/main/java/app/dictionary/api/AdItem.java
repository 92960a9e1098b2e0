package app.dictionary.api;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdOpenedListener;
import app.ads.AdViewBinder;
import org.torvavan.libs.linearview.Item;

import ads.state.AdManager;
import kotlinx.coroutines.CoroutineScope;

import java.util.Objects;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;

import org.prilario.apps.englishcommonerrortutorial.R;

/**
 * A list row that loads a native ad into its own container; scope supplies getCoroutineContext().
 */
public final class AdItem implements Item, CoroutineScope {
    public static final Loader loader = new Loader();
    public Context context;
    public CoroutineScope scope;

    /**
     * Each builder step that throws RemoteException is logged and skipped, so loading goes on with
     * fewer settings.
     */
    public final void loadAdInto(View view) {
        FrameLayout adHolder = view.findViewById(R.id.ad_container);
        Context context = this.context;
        // context must be assigned before this call.
        Objects.requireNonNull(context, "context cannot be null");
        AdLoader.Builder builder = new AdLoader.Builder(context, "");
        AdViewBinder binder = new AdViewBinder(context, R.layout.item_ad_unified, adHolder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.forUnifiedNativeAd(binder);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }
        AdOpenedListener adListener = new AdOpenedListener();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.withAdListener(adListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.withNativeAdOptions(nativeAdOptions);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }
        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If building fails, adLoader stays null.
            adLoader = builder.build();
        } catch (RemoteException e) {
            Log.e("Ads", "Failed to build AdLoader.", e);
            adLoader = null;
        }
        // Every call replaces AdManager.adLoader; the request is sent through what is read back from there.
        AdManager.adLoader = adLoader;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Do not alter this string.
        requestBuilder.addTestDevice("4969D9CF32F9AB1548E97A05336A4A2F");
        AdRequest request = requestBuilder.build();
        AdLoader sharedLoader = AdManager.adLoader;
        sharedLoader.loadAd(request);
    }

    @Override
    public int getType() {
        return ItemType.ADS.ordinal();
    }

    @Override
    public long getItemId() {
        // Every ad row reports the same id, 0.
        return 0L;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        // scope must be assigned before getCoroutineContext() is called.
        return scope.getCoroutineContext();
    }

    public static final class Loader {
        public Loader() {}

        public final void loadAd(AdItem ad, View view) {
            ad.loadAdInto(view);
        }
    }
}
