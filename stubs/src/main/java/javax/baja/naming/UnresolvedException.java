// Stand-in for the host API (javax.baja.naming.UnresolvedException): an ord that leads to nothing (unchecked).
package javax.baja.naming;

public class UnresolvedException extends RuntimeException {
  public UnresolvedException() {}
  public UnresolvedException(String m) { super(m); }
  public UnresolvedException(String m, Throwable cause) { super(m, cause); }
}
