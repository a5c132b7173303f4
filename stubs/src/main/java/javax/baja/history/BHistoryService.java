// Stand-in for the host API (javax.baja.history.BHistoryService): signatures only, bodies to be filled where a job reaches them.
package javax.baja.history;

import javax.baja.sys.BAbstractService;
import javax.baja.history.db.BHistoryDatabase;
import javax.baja.sys.Type;

public class BHistoryService extends BAbstractService {
  public BHistoryService() {}
  public static final Type TYPE = null;
  public BHistoryDatabase getDatabase() { return null; }
}
