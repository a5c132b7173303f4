// Stand-in for the host API (javax.baja.sys.ServiceNotFoundException): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public class ServiceNotFoundException extends RuntimeException {
  public ServiceNotFoundException() {}
  public ServiceNotFoundException(String m) {}
}
