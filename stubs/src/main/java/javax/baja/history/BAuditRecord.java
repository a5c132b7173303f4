// Stand-in for the host API (the audit history): one audited operation as a record of the station's audit
// history, which the auditor (Sys.getAuditor) appends to when the running station has a history service.
package javax.baja.history;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import javax.baja.history.db.HistoryDatabaseConnection;
import javax.baja.security.AuditEvent;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.Property;
import javax.baja.sys.ServiceNotFoundException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

public class BAuditRecord extends BHistoryRecord {
  /** The station's audit history ("history:/station/AuditHistory"). */
  public static final BHistoryId AUDIT_HISTORY = BHistoryId.make("station", "AuditHistory");

  public static final Property operation = newProperty(0, "", null);
  public static final Property target = newProperty(0, "", null);
  public static final Property slotName = newProperty(0, "", null);
  public static final Property oldValue = newProperty(0, "", null);
  public static final Property value = newProperty(0, "", null);
  public static final Property userName = newProperty(0, "", null);

  public BAuditRecord() {}

  /** Appends the event, stamped now, to the audit history (created on first use); without a station or history service, nothing. */
  public static void append(AuditEvent ev) {
    BHistoryService service;
    try {
      service = (BHistoryService) Sys.getService(BHistoryService.TYPE);
    } catch (ServiceNotFoundException e) {
      return;
    }
    BAuditRecord r = new BAuditRecord();
    r.setTimestamp(BAbsTime.now());
    String[] texts = { ev.getOperation(), ev.getTarget(), ev.getSlotName(), ev.getOldValue(), ev.getNewValue(), ev.getUserName() };
    for (int i = 0; i < FIELDS.length; i++) r.setString(FIELDS[i], texts[i] == null ? "" : texts[i], null);
    try (HistoryDatabaseConnection conn = service.getDatabase().getDbConnection(null)) {
      synchronized (BAuditRecord.class) {
        if (!conn.exists(AUDIT_HISTORY)) conn.createHistory(new BHistoryConfig(AUDIT_HISTORY, BTypeSpec.make(TYPE)));
      }
      conn.append(conn.getHistory(AUDIT_HISTORY), r);
    }
  }

  protected void doRead(DataInput in) throws IOException {
    for (Property p : FIELDS) setString(p, in.readUTF(), null);
  }

  protected void doWrite(DataOutput out) throws IOException {
    for (Property p : FIELDS) out.writeUTF(getString(p));
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAuditRecord.class);

  private static final Property[] FIELDS = { operation, target, slotName, oldValue, value, userName };
}
