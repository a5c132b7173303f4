// Stand-in for the host API (javax.baja.email.BEmailAddressList): signatures only, bodies to be filled where a job reaches them.
package javax.baja.email;

import javax.baja.sys.BSimple;

public final class BEmailAddressList extends BSimple {
  public BEmailAddressList() {}
  public static final BEmailAddressList NULL = null;
  public static BEmailAddressList make(String s) { return null; }
  public static BEmailAddressList make(BEmailAddress a) { return null; }
}
