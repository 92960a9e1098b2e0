package app.cache;

import h.l;

import java.util.concurrent.Callable;

public class ClearCallable implements Callable {

  public final CacheDaoImpl dao;

  /**
   * Result stays null if execution throws; it becomes the unit value only after a successful
   * delete.
   */
  public Object call() {
    Object result = (Object) null;
    // The statement is acquired before the transaction starts and released in the finally after it
    // ends.
    f.u.a.f_2 statement = dao.clearAllStatement.a();
    dao.database.c();

    try {
      ((f.u.a.g.f_2) statement).a();
      result = (Object) l.a;
      dao.database.m();
    } finally {
      dao.database.e();
      dao.clearAllStatement.a(statement);
    }

    return result;
  }

  public ClearCallable(CacheDaoImpl dao) {
    this.dao = dao;
  }
}
