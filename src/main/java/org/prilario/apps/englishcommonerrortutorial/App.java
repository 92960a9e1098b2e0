/*
 * Sets up process-wide services when the application starts, before any activity is created: the
 * networking client, the cache, the speech helper and the mobile ads SDK, in that order.
 */
package org.prilario.apps.englishcommonerrortutorial;

import androidx.multidex.MultiDexApplication;

import app.cache.CacheBuilder;
import app.core.Speaker;

import com.androidnetworking.AndroidNetworking;
import com.google.android.gms.ads.MobileAds;

public final class App extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AndroidNetworking.initialize(getApplicationContext());
        CacheBuilder.Companion.initialize(this);
        Speaker.start(getApplicationContext());
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
    }
}
