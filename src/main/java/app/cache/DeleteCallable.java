package app.cache;

import h.l;

import java.util.concurrent.Callable;

/**
 * Deletes one entry by id in a transaction.
 */
public class DeleteCallable implements Callable {

  public final CacheDaoImpl dao;
  public final CacheEntry entry;

  /** Deletes the entry inside a transaction. */
  public Object call() {
    dao.database.c();

    try {
      f.s.c_2<CacheEntry> adapter = dao.deletionAdapter;
      f.u.a.f_2 statement = adapter.a();
      try {
        adapter.a(statement, entry);
      } catch (Throwable t) {
        // The statement is released on failure before rethrowing, so it is not left held.
        adapter.a(statement);
        throw t;
      }
      f.u.a.g.f_2 frameworkStatement = (f.u.a.g.f_2) statement;
      try {
        frameworkStatement.a();
      } catch (Throwable t) {
        adapter.a(statement);
        throw t;
      }
      // release the shared statement
      if (frameworkStatement == adapter.c) {
        adapter.a.set(false);
      }
      // The commit is marked only after the delete has run.
      dao.database.m();
    } finally {
      dao.database.e();
    }
    return l.a;
  }

  public DeleteCallable(CacheDaoImpl dao, CacheEntry cacheEntry) {
    this.dao = dao;
    this.entry = cacheEntry;
  }

}
