package org.prilario.apps.englishcommonerrortutorial.db;

import app.cache.CacheDao;

import f.s.i_2;

public abstract class AppDatabase extends i_2 {
    /**
     * Single DAO for the Cache table; the generated subclass creates it lazily.
     */
    public abstract CacheDao getCacheDao();
}
