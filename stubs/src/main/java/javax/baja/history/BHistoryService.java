// Stand-in for the host API (javax.baja.history.BHistoryService): the station service holding the history database and its space.
package javax.baja.history;

import javax.baja.sys.BAbstractService;
import javax.baja.history.db.BHistoryDatabase;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BHistoryService extends BAbstractService {
  public BHistoryService() {}
  public BHistoryDatabase getDatabase() { return database; }
  public BHistorySpace getHistorySpace() { return space; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHistoryService.class);

  private final BHistoryDatabase database = new BHistoryDatabase();
  private final BHistorySpace space = new BHistorySpace(database);
}
