/*
 * Inserts a batch of cache entries through the DAO's insertion adapter inside one transaction, and
 * returns Unit.
 */
package app.cache;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class InsertAllCallable implements Callable {

  public final CacheDaoImpl dao;
  public final CacheEntry[] entries;

  public Object call() {
    this.dao.database.beginTransaction();

    try {
      // A failure on any entry skips setTransactionSuccessful, so endTransaction undoes the rows
      // already written.
      this.dao.insertionAdapter.insert(entries);
      this.dao.database.setTransactionSuccessful();
    } finally {
      this.dao.database.endTransaction();
    }
    return Unit.INSTANCE;
  }

  public InsertAllCallable(CacheDaoImpl dao, CacheEntry[] entries) {
    this.dao = dao;
    this.entries = entries;
  }
}
