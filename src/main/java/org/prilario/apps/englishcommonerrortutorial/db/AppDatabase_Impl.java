package org.prilario.apps.englishcommonerrortutorial.db;

import android.content.Context;
import android.database.Cursor;

import app.cache.CacheDao;
import app.cache.CacheDaoImpl;

import f.s.g_2;
import f.s.i_2;
import f.s.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile CacheDao cacheDao;

    @Override
    public f.u.a.c_2 a(f.s.b config) {
        j_2 _openCallback = new j_2(config, new j_2.a(1) {
            @Override
            public void a(f.u.a.b db) {
                f.u.a.g.a database = (f.u.a.g.a) db;
                // Room calls this when the database is first created; the unique index on key
                // means two Cache rows can never share a key.
                database.e.execSQL("CREATE TABLE IF NOT EXISTS `Cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
                database.e.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Cache_key` ON `Cache` (`key`)");
                database.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the schema identity hash; it must match the hash passed to the
                // open callback below or the open fails.
                database.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e68b5b5b52ec06828411cb13d3b22c6')");
            }

            @Override
            public void b(f.u.a.b _db) {
                ((f.u.a.g.a) _db).e.execSQL("DROP TABLE IF EXISTS `Cache`");
                List<i_2.a> _callbacks = AppDatabase_Impl.this.h;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).b();
                    }
                }
            }

            @Override
            public void d(f.u.a.b _db) {
                List<String> _result = new ArrayList<>();
                f.u.a.g.a database = (f.u.a.g.a) _db;
                // Room-managed FTS sync triggers are dropped before the schema is validated; here
                // only triggers with that prefix are touched.
                Cursor _cursor = database.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _result.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (String _tableName : _result) {
                    if (_tableName.startsWith("room_fts_content_sync_")) {
                        database.e.execSQL("DROP TRIGGER IF EXISTS " + _tableName);
                    }
                }
            }

            @Override
            public j_2.b e(f.u.a.b _db) {
                // Expected Cache schema; every column, type, nullability and primary-key position
                // must match the live table or validation fails.
                HashMap<String, f.s.q.c_2.a> _columnsCache = new HashMap<>(5);
                _columnsCache.put("id", new f.s.q.c_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsCache.put("type", new f.s.q.c_2.a("type", "INTEGER", true, 0, null, 1));
                _columnsCache.put("key", new f.s.q.c_2.a("key", "TEXT", true, 0, null, 1));
                _columnsCache.put("value", new f.s.q.c_2.a("value", "TEXT", true, 0, null, 1));
                _columnsCache.put("createdAt", new f.s.q.c_2.a("createdAt", "INTEGER", true, 0, null, 1));
                HashSet<f.s.q.c_2.b> _foreignKeysCache = new HashSet<>(0);
                HashSet<f.s.q.c_2.d> _indicesCache = new HashSet<>(1);
                _indicesCache.add(new f.s.q.c_2.d("index_Cache_key", true, Arrays.asList(new String[]{"key"})));
                f.s.q.c_2 _infoCache = new f.s.q.c_2("Cache", _columnsCache, _foreignKeysCache, _indicesCache);

                // Read the schema of the existing table
                f.u.a.g.a database = (f.u.a.g.a) _db;
                // A table that does not exist yields no columns, so the comparison below fails and
                // reports an empty "Found" schema.
                Cursor columnsCursor = database.a("PRAGMA table_info(`" + "Cache" + "`)");
                Map<String, f.s.q.c_2.a> existingColumns = new HashMap<>();
                try {
                    if (columnsCursor.getColumnCount() > 0) {
                        int nameIndex = columnsCursor.getColumnIndex("name");
                        int typeIndex = columnsCursor.getColumnIndex("type");
                        int notNullIndex = columnsCursor.getColumnIndex("notnull");
                        int pkIndex = columnsCursor.getColumnIndex("pk");
                        int defaultValueIndex = columnsCursor.getColumnIndex("dflt_value");
                        while (columnsCursor.moveToNext()) {
                            String name = columnsCursor.getString(nameIndex);
                            String type = columnsCursor.getString(typeIndex);
                            boolean notNull = columnsCursor.getInt(notNullIndex) != 0;
                            int primaryKeyPosition = columnsCursor.getInt(pkIndex);
                            String defaultValue = columnsCursor.getString(defaultValueIndex);
                            existingColumns.put(name, new f.s.q.c_2.a(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                        }
                    }
                } finally {
                    columnsCursor.close();
                }

                Set<f.s.q.c_2.b> existingForeignKeys = new HashSet<>();
                Cursor foreignKeysCursor = database.a(new StringBuilder().append("PRAGMA foreign_key_list(`").append("Cache")
                        .append("`)").toString());
                try {
                    int idIndex = foreignKeysCursor.getColumnIndex("id");
                    int seqIndex = foreignKeysCursor.getColumnIndex("seq");
                    int tableIndex = foreignKeysCursor.getColumnIndex("table");
                    int onDeleteIndex = foreignKeysCursor.getColumnIndex("on_delete");
                    int onUpdateIndex = foreignKeysCursor.getColumnIndex("on_update");
                    List<f.s.q.c_2.c_3> foreignKeyColumns = f.s.q.c_2.a(foreignKeysCursor);
                    int count = foreignKeysCursor.getCount();
                    for (int i = 0; i < count; i++) {
                        foreignKeysCursor.moveToPosition(i);
                        // Each foreign key appears once per column; only the seq 0 row starts a
                        // key, and the other rows are gathered by matching id.
                        if (foreignKeysCursor.getInt(seqIndex) == 0) {
                            int id = foreignKeysCursor.getInt(idIndex);
                            List<String> columnNames = new ArrayList<>();
                            List<String> referenceColumnNames = new ArrayList<>();
                            for (f.s.q.c_2.c_3 column : foreignKeyColumns) {
                                if (column.e == id) {
                                    columnNames.add(column.g);
                                    referenceColumnNames.add(column.h);
                                }
                            }
                            existingForeignKeys.add(new f.s.q.c_2.b(foreignKeysCursor.getString(tableIndex),
                                    foreignKeysCursor.getString(onDeleteIndex), foreignKeysCursor.getString(onUpdateIndex),
                                    columnNames, referenceColumnNames));
                        }
                    }
                } finally {
                    foreignKeysCursor.close();
                }

                Cursor indicesCursor = database.a(new StringBuilder().append("PRAGMA index_list(`").append("Cache").append("`)")
                        .toString());
                // Stays null when the index list can't be read completely
                HashSet<f.s.q.c_2.d> existingIndices = null;
                try {
                    int nameIndex = indicesCursor.getColumnIndex("name");
                    int originIndex = indicesCursor.getColumnIndex("origin");
                    int uniqueIndex = indicesCursor.getColumnIndex("unique");
                    if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                        HashSet<f.s.q.c_2.d> indices = new HashSet<>();
                        boolean complete = true;
                        while (indicesCursor.moveToNext()) {
                            // Only indices created with CREATE INDEX (origin "c") are compared;
                            // indices implied by constraints are skipped.
                            if (!"c".equals(indicesCursor.getString(originIndex))) {
                                continue;
                            }
                            f.s.q.c_2.d index = f.s.q.c_2.a(database, indicesCursor.getString(nameIndex),
                                    indicesCursor.getInt(uniqueIndex) == 1);
                            // One unreadable index leaves the whole set null rather than partly
                            // filled.
                            if (index == null) {
                                complete = false;
                                break;
                            }
                            indices.add(index);
                        }
                        if (complete) {
                            existingIndices = indices;
                        }
                    }
                } finally {
                    indicesCursor.close();
                }

                f.s.q.c_2 _existingCache = new f.s.q.c_2("Cache", existingColumns, existingForeignKeys, existingIndices);
                // A mismatch returns a failed result with both schemas in the message instead of
                // throwing here.
                if (!_infoCache.equals(_existingCache)) {
                    return new j_2.b(false,
                            "Cache(org.prilario.apps.englishcommonerrortutorial.db.Cache).\n Expected:\n" + _infoCache
                            + "\n Found:\n" + _existingCache);
                }
                return new j_2.b(true, null);
            }

            @Override
            public void c(f.u.a.b _db) {}
        }, "3e68b5b5b52ec06828411cb13d3b22c6", "b4cb2310e293755665319ea3cbdd1499");
        Context context = config.b;
        String name = config.c;
        // Checked before building the SQLite config, which needs a context to locate the database
        // file.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        f.u.a.c_2.b _sqliteConfig = new f.u.a.c_2.b(context, name, _openCallback);
        return config.a.a(_sqliteConfig);
    }

    @Override
    public g_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Cache is the only table watched for invalidation; there are no shadow or view tables.
        return new g_2(this, _shadowTablesMap, _viewTables, "Cache");
    }

    @Override
    public CacheDao getCacheDao() {
        // Double-checked lock: the volatile field lets the fast path skip the lock once the DAO
        // exists, and the lock makes sure only one instance is built.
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
