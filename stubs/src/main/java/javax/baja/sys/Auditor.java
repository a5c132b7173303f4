// Stand-in for the host API (javax.baja.sys.Auditor): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.security.AuditEvent;

public interface Auditor {
  void audit(AuditEvent ev);
}
