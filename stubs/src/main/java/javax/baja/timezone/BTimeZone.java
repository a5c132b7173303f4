// Stand-in for the host API (javax.baja.timezone.BTimeZone): signatures only, bodies to be filled where a job reaches them.
package javax.baja.timezone;

import javax.baja.sys.BSimple;

public final class BTimeZone extends BSimple {
  public BTimeZone() {}
  public static BTimeZone getLocal() { return null; }
}
