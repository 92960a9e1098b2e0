/*
 * Removes one cache entry by id through the DAO's deletion adapter, and returns Unit once the
 * transaction commits.
 */
package app.cache;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteCallable implements Callable {

  public final CacheDaoImpl dao;
  public final CacheEntry entry;

  /** Deletes the entry inside a transaction. */
  public Object call() {
    dao.database.beginTransaction();

    try {
      CacheDaoImpl.DeletionOrUpdateAdapter<CacheEntry> adapter = dao.deletionAdapter;
      SupportSQLiteStatement statement = adapter.acquire();
      // Each failure path releases the shared statement before rethrowing; the outer finally then
      // ends the transaction without success, which rolls the delete back.
      try {
        adapter.bind(statement, entry);
      } catch (Throwable t) {
        adapter.release(statement);
        throw t;
      }
      try {
        statement.executeUpdateDelete();
      } catch (Throwable t) {
        adapter.release(statement);
        throw t;
      }
      // release the shared statement
      adapter.release(statement);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    return Unit.INSTANCE;
  }

  public DeleteCallable(CacheDaoImpl dao, CacheEntry cacheEntry) {
    this.dao = dao;
    this.entry = cacheEntry;
  }

}
