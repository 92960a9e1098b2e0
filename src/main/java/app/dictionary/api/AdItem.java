/*
 * Represents an advertising row in a list and loads a Google Mobile Ads native ad into that row's
 * ad_container frame. Loader.loadAd only forwards to loadAdInto. loadAdInto builds an AdLoader
 * that fills an AdViewBinder for the unified ad layout, stores it in the shared AdManager.adLoader
 * slot and sends one request through it. context must be set before loading, and scope before
 * getCoroutineContext is used.
 */
package app.dictionary.api;

import android.content.Context;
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
    /**
     * Must be assigned before loadAdInto runs; if it is null, requireNonNull throws a
     * NullPointerException carrying the given message.
     */
    public Context context;
    public CoroutineScope scope;

    public final void loadAdInto(View view) {
        FrameLayout adHolder = view.findViewById(R.id.ad_container);
        Objects.requireNonNull(context, "context cannot be null");
        AdLoader.Builder builder = new AdLoader.Builder(context, "");
        AdViewBinder binder = new AdViewBinder(context, R.layout.item_ad_unified, adHolder);
        builder.forUnifiedNativeAd(binder);
        AdOpenedListener adListener = new AdOpenedListener();
        builder.withAdListener(adListener);
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(nativeAdOptions);
        // Every call replaces AdManager.adLoader; the request is sent through what is read back from there.
        AdManager.adLoader = builder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("4983117DBB7A7337346037E2331ADED5");
        AdRequest request = requestBuilder.build();
        AdManager.adLoader.loadAd(request);
    }

    @Override
    public int getType() {
        return ItemType.ADS.ordinal();
    }

    @Override
    public long getItemId() {
        // Every ad item reports the same id 0, so item ids cannot tell two ad rows apart.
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
