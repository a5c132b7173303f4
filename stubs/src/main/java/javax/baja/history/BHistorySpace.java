// Stand-in for the host API (javax.baja.history.BHistorySpace): signatures only, bodies to be filled where a job reaches them.
package javax.baja.history;

import javax.baja.sys.BComponent;
import javax.baja.sys.Context;

public class BHistorySpace extends BComponent {
  public BHistorySpace() {}
  public HistorySpaceConnection getConnection(Context cx) { return null; }
}
