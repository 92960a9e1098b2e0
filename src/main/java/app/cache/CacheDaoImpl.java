/*
 * Room data access for the cache table: a keyed lookup, batch insert, batch update, single delete
 * and clear-all. Each write hands a callable to CoroutinesRoom.execute with the in-transaction
 * flag set. The callable opens a transaction, runs a prepared statement from one of the adapters
 * or from the shared clear statement, and commits. The constructor builds the adapters once, and
 * the callables reach them through this object's public fields. The lookup builds its query on
 * each call and releases it itself.
 */
package app.cache;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class CacheDaoImpl implements CacheDao {

  /**
   * Database that every query runs on; the callables also use it to begin and end their
   * transactions.
   */
  public final RoomDatabase database;
  public final EntityInsertionAdapter<CacheEntry> insertionAdapter;
  /**
   * The delete adapter binds only the id, while the update adapter binds all five columns and then
   * the id again for its WHERE clause.
   */
  public final DeletionOrUpdateAdapter<CacheEntry> deletionAdapter;
  public final DeletionOrUpdateAdapter<CacheEntry> updateAdapter;
  public final SharedSQLiteStatement clearAllStatement;

  /**
   * Suspends and resolves to the first row whose key equals the argument, or null when none
   * matches; a null key binds SQL NULL, which `key`=? never matches, so that lookup yields null.
   */
  public Object findByKey(String key, Continuation<? super CacheEntry> continuation) {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cache WHERE `key`=? LIMIT 1", 1);
    if (key == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, key);
    }

    // false means the read is not wrapped in a transaction; from here on the callable runs the
    // query and owns the query object.
    return CoroutinesRoom.execute(this.database, false, new Callable() {
      public Object call() {
        Cursor cursor = database.query(query, null);

        CacheEntry result;
        try {
          // Columns are found by name, so rows map correctly whatever the column order; a missing
          // column throws before any row is read.
          int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
          int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
          int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
          // Only the first row is read, and LIMIT 1 already caps the result at one.
          if (cursor.moveToFirst()) {
            return new CacheEntry(cursor.getLong(idIndex), cursor.getInt(typeIndex), cursor.getString(keyIndex), cursor.getString(valueIndex), cursor.getLong(createdAtIndex));
          }

          result = null;
        } finally {
          cursor.close();
          query.release();
        }

        return result;
      }
    }, continuation);
  }

  /**
   * The whole array goes in one transaction, so if any row conflicts, INSERT OR ABORT fails and
   * none of the entries is kept.
   */
  public Object insertAll(CacheEntry[] entries, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, entries), continuation);
  }

  public Object updateAll(CacheEntry[] entries, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new UpdateAllCallable(this, entries), continuation);
  }

  public Object delete(CacheEntry entry, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new DeleteCallable(this, entry), continuation);
  }

  public Object clear(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new ClearCallable(this), continuation);
  }

  public CacheDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CacheEntry>(database) {
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which lets SQLite pick the id when the id column is
        // an integer primary key; for example, an entry built with id 0 gets the next free id,
        // while id 5 is stored as 5.
        return "INSERT OR ABORT INTO `Cache` (`id`,`type`,`key`,`value`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement statement, CacheEntry cache) {
        // key and value are never null: CacheEntry rejects them.
        statement.bindLong(1, cache.id);
        statement.bindLong(2, cache.getType());
        statement.bindString(3, cache.key);
        statement.bindString(4, cache.value);
        statement.bindLong(5, cache.createdAt);
      }
    };
    this.deletionAdapter = new DeletionOrUpdateAdapter<CacheEntry>(database) {
      public void bind(SupportSQLiteStatement statement, CacheEntry entity) {
        statement.bindLong(1, entity.id);

      }

      public String createQuery() {
        return "DELETE FROM `Cache` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new DeletionOrUpdateAdapter<CacheEntry>(database) {
      // There are six slots: the five columns, then the id again for the WHERE clause, so an entry
      // with id 7 rewrites the row with id 7 and keeps that id.
      public void bind(SupportSQLiteStatement statement, CacheEntry cache) {
        statement.bindLong(1, cache.id);
        statement.bindLong(2, cache.getType());
        String key = cache.key;
        if (key == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, key);
        }

        String value = cache.value;
        if (value == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value);
        }
        statement.bindLong(5, cache.createdAt);
        statement.bindLong(6, cache.id);
      }

      public String createQuery() {
        return "UPDATE OR ABORT `Cache` SET `id` = ?,`type` = ?,`key` = ?,`value` = ?,`createdAt` = ? WHERE `id` = ?";
      }
    };
    // Shared statement that ClearCallable acquires and releases.
    this.clearAllStatement = new SharedSQLiteStatement(database) {
      public String createQuery() {
        return "DELETE FROM cache";
      }
    };
  }

  /**
   * Room's deletion or update adapter with its bind opened, so the callables can bind and run the
   * statement themselves.
   */
  public abstract static class DeletionOrUpdateAdapter<T> extends EntityDeletionOrUpdateAdapter<T> {
    public DeletionOrUpdateAdapter(RoomDatabase database) {
      super(database);
    }

    /**
     * Binds the entity into a statement that the caller got from acquire(); the caller runs that
     * statement and must release it.
     */
    public abstract void bind(SupportSQLiteStatement statement, T entity);
  }
}
