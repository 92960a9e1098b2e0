package app.cache;

import h.l;

import java.util.concurrent.Callable;

/**
 * Inserts all entries in one transaction, so either every row is written or none is.
 */
public class InsertAllCallable implements Callable {

  public final CacheDaoImpl dao;
  public final CacheEntry[] entries;

  public Object call() {
    this.dao.database.c();

    try {
      this.dao.insertionAdapter.a(entries);
      // The transaction is marked successful only after every insert; on failure the finally ends
      // it without committing.
      this.dao.database.m();
    } finally {
      this.dao.database.e();
    }
    return l.a;
  }

  public InsertAllCallable(CacheDaoImpl dao, CacheEntry[] entries) {
    this.dao = dao;
    this.entries = entries;
  }
}
