// Stand-in for the host API (javax.baja.sys.NotRunningException): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public class NotRunningException extends RuntimeException {
  public NotRunningException() {}
  public NotRunningException(String m) {}
}
