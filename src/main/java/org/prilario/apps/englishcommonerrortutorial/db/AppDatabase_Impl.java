/*
 * Room's implementation of AppDatabase for schema version 1, holding one Cache table.
 * createOpenHelper hands the SQLite open helper a delegate that creates the tables, drops them on
 * destructive migration and checks the table on disk against the expected columns and key index.
 * The delegate also passes lifecycle events to each registered callback. When the database opens,
 * RoomOpenHelper compares the identity hash stored in room_master_table with the one passed here.
 * The cache DAO is built lazily, once per database instance.
 */
package org.prilario.apps.englishcommonerrortutorial.db;

import android.database.Cursor;

import app.cache.CacheDao;
import app.cache.CacheDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a thread reading it without the lock in getCacheDao sees a fully
     * constructed DAO.
     */
    public volatile CacheDao cacheDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version. The two hash strings after the delegate are the identity
        // hash and the legacy hash that RoomOpenHelper checks against room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
                // Because of the unique index on key, a second row with an existing key fails the
                // constraint unless the insert names a conflict strategy.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Cache_key` ON `Cache` (`key`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A single row with id 42 stores the identity hash, and INSERT OR REPLACE
                // overwrites that row rather than adding a second one.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e68b5b5b52ec06828411cb13d3b22c6')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropping the table loses every cached row, and each callback is then told that a
                // destructive migration happened.
                _db.execSQL("DROP TABLE IF EXISTS `Cache`");
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before the callbacks
                // run, so the callbacks can already use it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                List<String> _result = new ArrayList<>();
                // Trigger names are collected and the cursor closed before any DROP runs. Only
                // triggers with the room_fts_content_sync_ prefix are dropped.
                Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _result.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (String _tableName : _result) {
                    if (_tableName.startsWith("room_fts_content_sync_")) {
                        _db.execSQL("DROP TRIGGER IF EXISTS " + _tableName);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsCache = new HashMap<>(5);
                // The arguments are name, SQL type, not-null flag, primary key position (1 for id,
                // 0 for columns outside the key) and default value.
                _columnsCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCache.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCache.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCache.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCache.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCache = new HashSet<>(1);
                _indicesCache.add(new TableInfo.Index("index_Cache_key", true, Arrays.asList(new String[]{"key"})));
                TableInfo _infoCache = new TableInfo("Cache", _columnsCache, _foreignKeysCache, _indicesCache);

                // Read the schema of the existing table
                // A table that does not exist yields no columns, so the comparison below fails and
                // reports an empty "Found" schema.
                TableInfo _existingCache = TableInfo.read(_db, "Cache");
                if (!_infoCache.equals(_existingCache)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "Cache(org.prilario.apps.englishcommonerrortutorial.db.Cache).\n Expected:\n" + _infoCache
                            + "\n Found:\n" + _existingCache);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {}
        }, "3e68b5b5b52ec06828411cb13d3b22c6", "b4cb2310e293755665319ea3cbdd1499");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // With no shadow tables or views, Cache is the only table whose changes are tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Cache");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The DELETE runs inside a transaction. The finally block ends that transaction
            // whether or not setTransactionSuccessful was reached, so a failed delete is rolled
            // back.
            _db.execSQL("DELETE FROM `Cache`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the logged changes into the main database file before
            // VACUUM compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the file is compacted only when no
            // outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CacheDao getCacheDao() {
        // This is the fast path without locking once the DAO exists. The second null check under
        // the lock stops two racing threads from building two instances.
        if (cacheDao != null) {
            return cacheDao;
        }
        synchronized (this) {
            if (cacheDao == null) {
                cacheDao = new CacheDaoImpl(this);
            }
            return cacheDao;
        }
    }
}
