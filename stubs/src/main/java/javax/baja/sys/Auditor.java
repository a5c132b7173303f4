// Stand-in for the host API (javax.baja.sys.Auditor): records audit events in EVENTS, where a test can read them;
// Sys.getAuditor() also writes each to the station's audit history (BAuditRecord).
package javax.baja.sys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.baja.security.AuditEvent;

public interface Auditor {
  /** Every event audited in this JVM, in order. */
  List<AuditEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());

  void audit(AuditEvent ev);
}
