/*
 * Deletes every cache row in one transaction, using the DAO's shared clear statement, and returns
 * Unit.
 */
package app.cache;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class ClearCallable implements Callable {

  public final CacheDaoImpl dao;

  public Object call() {
    Object result = null;
    SupportSQLiteStatement statement = dao.clearAllStatement.acquire();
    dao.database.beginTransaction();

    try {
      statement.executeUpdateDelete();
      result = Unit.INSTANCE;
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
      dao.clearAllStatement.release(statement);
    }

    return result;
  }

  public ClearCallable(CacheDaoImpl dao) {
    this.dao = dao;
  }
}
