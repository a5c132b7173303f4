// Stand-in for the host API (javax.baja.history.db.BHistoryDatabase): signatures only, bodies to be filled where a job reaches them.
package javax.baja.history.db;

import javax.baja.sys.BComponent;
import javax.baja.sys.Context;

public class BHistoryDatabase extends BComponent {
  public BHistoryDatabase() {}
  public HistoryDatabaseConnection getDbConnection(Context cx) { return null; }
}
