package app.cache;

import android.database.Cursor;
import android.os.CancellationSignal;

import f.b.k.w;
import f.s.c_2;
import f.s.d;
import f.s.i_2;
import f.s.k;
import f.s.m;
import f.u.a.f_2;

import java.util.concurrent.Callable;

public final class CacheDaoImpl implements CacheDao {

  public final i_2 database;
  public final d<CacheEntry> insertionAdapter;
  public final c_2<CacheEntry> deletionAdapter;
  public final c_2<CacheEntry> updateAdapter;
  public final m clearAllStatement;

  /**
   * Returns at most one entry whose key matches, or null when none does.
   */
  public Object findByKey(String key, h.n.c_2<? super CacheEntry> continuation) {
    final k query = k.a("SELECT * FROM cache WHERE `key`=? LIMIT 1", 1);
    // A null key is bound as SQL NULL; since = never matches NULL, that query finds no row.
    if (key == null) {
      query.a(1);
    } else {
      query.a(1, key);
    }

    return f.s.a.a(this.database, false, new Callable() {
      public Object call() {
        Cursor cursor = database.a(query, (CancellationSignal)null);

        CacheEntry result;
        try {
          int idIndex = w.a(cursor, "id");
          int typeIndex = w.a(cursor, "type");
          int keyIndex = w.a(cursor, "key");
          int valueIndex = w.a(cursor, "value");
          int createdAtIndex = w.a(cursor, "createdAt");
          // Only the first row is read; LIMIT 1 keeps at most one anyway.
          if (cursor.moveToFirst()) {
            CacheEntry entry = new CacheEntry(cursor.getLong(idIndex), cursor.getInt(typeIndex), cursor.getString(keyIndex), cursor.getString(valueIndex), cursor.getLong(createdAtIndex));
            return entry;
          }

          result = null;
        } finally {
          // The cursor is closed and the query released even when reading a row fails.
          cursor.close();
          query.b();
        }

        return result;
      }
    }, continuation);
  }

  public CacheDaoImpl(i_2 database) {
    this.database = database;
    this.insertionAdapter = (d) (new d<CacheEntry>(database) {
      public String c() {
        // nullif turns an id of 0 into NULL so the database assigns a new id; any other id is
        // inserted as given.
        return "INSERT OR ABORT INTO `Cache` (`id`,`type`,`key`,`value`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    });
    this.deletionAdapter = new c_2(database) {
      public void a( f_2 statement,  Object entity) {
        statement.a(1, ((CacheEntry)entity).id);

      }

      public String c() {
        return "DELETE FROM `Cache` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new c_2(database) {
      public void a(f_2 statement, Object entity) {
        CacheEntry cache = (CacheEntry)entity;
        statement.a(1, cache.id);
        statement.a(2, cache.getType());
        String key = cache.key;
        if (key == null) {
          statement.a(3);
        } else {
          statement.a(3, key);
        }

        String value = cache.value;
        if (value == null) {
          statement.a(4);
        } else {
          statement.a(4, value);
        }
        statement.a(5, cache.createdAt);
        // The sixth parameter is the WHERE id, so an entry updates the row with its own id.
        statement.a(6, cache.id);
      }

      public String c() {
        return "UPDATE OR ABORT `Cache` SET `id` = ?,`type` = ?,`key` = ?,`value` = ?,`createdAt` = ? WHERE `id` = ?";
      }
    };
    this.clearAllStatement = new m(database) {
      public String c() {
        return "DELETE FROM cache";
      }
    };
  }
}
