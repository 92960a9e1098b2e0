package app.cache;

import h.l;

import java.util.concurrent.Callable;

/**
 * Updates every entry with one reused statement in a single transaction.
 */
public class UpdateAllCallable implements Callable {

  public final CacheDaoImpl dao;
  public final CacheEntry[] entries;

  public Object call() {
    dao.database.c();

    try {
      f.s.c_2<CacheEntry> adapter = dao.updateAdapter;
      f.u.a.f_2 statement = adapter.a();
      try {
        for (CacheEntry entry : entries) {
          // Binding and executing happen per entry; any failure releases the statement and rolls
          // the whole batch back.
          adapter.a(statement, entry);
          ((f.u.a.g.f_2) statement).a();
        }
      } catch (Throwable t) {
        adapter.a(statement);
        throw t;
      }
      // The statement is released only once, after all entries have been updated.
      adapter.a(statement);
      dao.database.m();
    } finally {
      dao.database.e();
    }
    return l.a;
  }

  public UpdateAllCallable(CacheDaoImpl dao, CacheEntry[] entries) {
    this.dao = dao;
    this.entries = entries;
  }
}
