/*
 * Room database whose only data access object serves the cache table.
 */
package org.prilario.apps.englishcommonerrortutorial.db;

import app.cache.CacheDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract CacheDao getCacheDao();
}
