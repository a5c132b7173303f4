// Stand-in for the host API (javax.baja.history.HistoryScheme): the "history:" ord scheme; "history:" is the history space, "history:/device/name[?...]" a history.
package javax.baja.history;

import javax.baja.naming.OrdScheme;
import javax.baja.naming.OrdTarget;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;

public class HistoryScheme implements OrdScheme {
  public HistoryScheme() {}

  /** A time range or other parameters after the id ("?..." or ";...") are not applied. */
  public OrdTarget resolve(OrdTarget base, String body, Context cx) {
    BHistoryService service = (BHistoryService) Sys.getService(BHistoryService.TYPE);
    String id = body.split("[?;]", 2)[0].trim();
    if (id.isEmpty()) return new OrdTarget(base, service.getHistorySpace());
    BIHistory h = service.getDatabase().getDbConnection(cx).getHistory(BHistoryId.make(id));
    if (h == null) throw new UnresolvedException("history:" + body);
    return new OrdTarget(base, h.asObject());
  }
}
