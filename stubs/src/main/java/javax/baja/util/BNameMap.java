// Stand-in for the host API (javax.baja.util.BNameMap): signatures only, bodies to be filled where a job reaches them.
package javax.baja.util;

import javax.baja.sys.BSimple;

public final class BNameMap extends BSimple {
  public BNameMap() {}
  public static BNameMap make(java.util.Map map) { return null; }
}
