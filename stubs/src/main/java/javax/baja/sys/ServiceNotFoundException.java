// Stand-in for the host API (javax.baja.sys.ServiceNotFoundException): thrown when the station has no such service.
package javax.baja.sys;

public class ServiceNotFoundException extends RuntimeException {
  public ServiceNotFoundException() {}
  public ServiceNotFoundException(String m) { super(m); }
}
