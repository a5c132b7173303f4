// Stand-in for the host API (javax.baja.sys.NotRunningException): thrown when a component is not running.
package javax.baja.sys;

public class NotRunningException extends RuntimeException {
  public NotRunningException() {}
  public NotRunningException(String m) { super(m); }
}
