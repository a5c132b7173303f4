// Stand-in for the host API (javax.baja.history.BIHistory): a history of the history database.
package javax.baja.history;

import javax.baja.sys.BInterface;
import javax.baja.sys.BObject;

public interface BIHistory extends BInterface {
  BHistoryId getId();
  BObject asObject();
  BHistoryConfig getConfig();
}
