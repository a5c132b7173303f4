// Stand-in for the host API (javax.baja.email.BEmailAddress): signatures only, bodies to be filled where a job reaches them.
package javax.baja.email;

import javax.baja.sys.BSimple;

public final class BEmailAddress extends BSimple {
  public BEmailAddress() {}
  public static final BEmailAddress NULL = null;
  public static BEmailAddress make(String s) { return null; }
  public String getAddress() { return null; }
}
