// Stand-in for the host API (javax.baja.units.BUnit): signatures only, bodies to be filled where a job reaches them.
package javax.baja.units;

import javax.baja.sys.BSimple;

public final class BUnit extends BSimple {
  public BUnit() {}
  public static BUnit getUnit(String name) { return null; }
}
