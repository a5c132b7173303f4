// Stand-in for the host API (javax.baja.util.BFormat): signatures only, bodies to be filled where a job reaches them.
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;

public final class BFormat extends BSimple {
  public BFormat() {}
  public static BFormat make(String pattern) { return null; }
  public String format(BObject base) { return null; }
  public String format(BObject base, Context cx) { return null; }
}
