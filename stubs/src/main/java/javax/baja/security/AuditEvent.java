// Stand-in for the host API (javax.baja.security.AuditEvent): signatures only, bodies to be filled where a job reaches them.
package javax.baja.security;

public class AuditEvent {
  public AuditEvent(String operation, String target, String slotName, String oldValue, String newValue, String userName) {}
}
