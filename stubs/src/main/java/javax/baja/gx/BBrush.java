// Stand-in for the host API (javax.baja.gx.BBrush): signatures only, bodies to be filled where a job reaches them.
package javax.baja.gx;

import javax.baja.sys.BSimple;

public final class BBrush extends BSimple {
  public BBrush() {}
  public static final BBrush NULL = null;
  public static BBrush make(String s) { return null; }
  public static BBrush makeSolid(BColor c) { return null; }
}
