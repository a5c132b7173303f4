// Stand-in for the host API (javax.baja.sys.BDouble): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BDouble extends BSimple implements BIDataValue {
  public BDouble() {}
  public static final BDouble DEFAULT = null;
  public static final BDouble POSITIVE_INFINITY = null;
  public static final BDouble NEGATIVE_INFINITY = null;
  public static BDouble make(double d) { return null; }
  public static BDouble make(String s) { return null; }
  public static String toString(double d, Context cx) { return null; }
  public double getDouble() { return 0; }
}
