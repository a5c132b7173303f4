// Stand-in for the host API (javax.baja.naming.UnresolvedException): signatures only, bodies to be filled where a job reaches them.
package javax.baja.naming;

public class UnresolvedException extends RuntimeException {
  public UnresolvedException() {}
  public UnresolvedException(String m) {}
}
