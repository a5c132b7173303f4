// Stand-in for the host API (javax.baja.security.PermissionException): thrown when the user lacks a permission.
package javax.baja.security;

public class PermissionException extends RuntimeException {
  public PermissionException() {}
  public PermissionException(String m) { super(m); }
}
