// Stand-in for the host API (javax.baja.security.PermissionException): signatures only, bodies to be filled where a job reaches them.
package javax.baja.security;

public class PermissionException extends RuntimeException {
  public PermissionException() {}
  public PermissionException(String m) {}
}
