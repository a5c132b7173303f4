// Stand-in for the host API (javax.baja.gx.BImage): signatures only, bodies to be filled where a job reaches them.
package javax.baja.gx;

import javax.baja.sys.BIcon;
import javax.baja.sys.BSimple;

public class BImage extends BSimple {
  public BImage() {}
  public BImage getDisabledImage() { return null; }
  public static BImage make(String ord) { return null; }
  public static BImage make(BIcon icon) { return null; }
  public double getWidth() { return 0; }
  public double getHeight() { return 0; }
}
