/*
 * Applies a batch of updates to cache rows in one transaction, and returns Unit.
 */
package app.cache;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class UpdateAllCallable implements Callable {

  public final CacheDaoImpl dao;
  public final CacheEntry[] entries;

  public Object call() {
    dao.database.beginTransaction();

    try {
      CacheDaoImpl.DeletionOrUpdateAdapter<CacheEntry> adapter = dao.updateAdapter;
      SupportSQLiteStatement statement = adapter.acquire();
      try {
        // One statement is rebound and run for each entry, and a row whose id is absent updates
        // nothing. An empty array commits with no change, and any throw releases the statement and
        // rolls back every earlier update.
        for (CacheEntry entry : entries) {
          adapter.bind(statement, entry);
          statement.executeUpdateDelete();
        }
      } catch (Throwable t) {
        adapter.release(statement);
        throw t;
      }
      adapter.release(statement);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    return Unit.INSTANCE;
  }

  public UpdateAllCallable(CacheDaoImpl dao, CacheEntry[] entries) {
    this.dao = dao;
    this.entries = entries;
  }
}
