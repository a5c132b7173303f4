// Stand-in for the host API (javax.baja.security.AuditEvent): one audited operation, as given.
package javax.baja.security;

/**
 * Holds the six strings of one audited operation, returned unchanged by the getters.
 */
public class AuditEvent {
  public AuditEvent(String operation, String target, String slotName, String oldValue, String newValue, String userName) {
    this.operation = operation;
    this.target = target;
    this.slotName = slotName;
    this.oldValue = oldValue;
    this.newValue = newValue;
    this.userName = userName;
  }

  public String getOperation() { return operation; }
  public String getTarget() { return target; }
  public String getSlotName() { return slotName; }
  public String getOldValue() { return oldValue; }
  public String getNewValue() { return newValue; }
  public String getUserName() { return userName; }

  private final String operation, target, slotName, oldValue, newValue, userName;
}
