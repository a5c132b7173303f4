// Stand-in for the host API (javax.baja.sys.BString): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BString extends BSimple implements BIDataValue {
  public BString() {}
  public static final BString DEFAULT = null;
  public static BString make(String s) { return null; }
  public String getString() { return null; }
}
