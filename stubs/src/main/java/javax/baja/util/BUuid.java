// Stand-in for the host API (javax.baja.util.BUuid): signatures only, bodies to be filled where a job reaches them.
package javax.baja.util;

import javax.baja.sys.BSimple;

public final class BUuid extends BSimple {
  public BUuid() {}
  public static BUuid make() { return null; }
}
