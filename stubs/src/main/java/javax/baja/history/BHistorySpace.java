// Stand-in for the host API (javax.baja.history.BHistorySpace): the target of the "history:" ord; opens connections to the station's history database.
package javax.baja.history;

import javax.baja.history.db.BHistoryDatabase;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BHistorySpace extends BComponent {
  public BHistorySpace() { this(new BHistoryDatabase()); }
  public BHistorySpace(BHistoryDatabase db) { this.db = db; }
  public HistorySpaceConnection getConnection(Context cx) { return db.getDbConnection(cx); }
  /** Every history of the space. */
  public BIHistory[] getHistories() { return db.getHistories(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHistorySpace.class);

  private final BHistoryDatabase db;
}
