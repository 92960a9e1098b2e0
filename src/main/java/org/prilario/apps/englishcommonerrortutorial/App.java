package org.prilario.apps.englishcommonerrortutorial;

import app.cache.CacheBuilder;

import f.q.b;

import g.b.a;

public final class App extends b {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the cache and ad setup that follow, which rely on the application context
        // being set up.
        a.a(getApplicationContext());
        CacheBuilder.Companion.initialize(this);
        a.a(getApplicationContext(), "YOUR_ADMOB_APP_ID");
    }
}
