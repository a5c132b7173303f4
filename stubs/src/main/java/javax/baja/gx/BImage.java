// Stand-in for the host API (javax.baja.gx.BImage): names an image by ord or icon; never loaded, 16x16.
package javax.baja.gx;

import javax.baja.sys.BIcon;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BImage extends BSimple {
  public BImage() { this(null); }
  private BImage(String source) { this.source = source; }
  /** Nothing is drawn, so the disabled look is the image itself. */
  public BImage getDisabledImage() { return this; }
  public static BImage make(String ord) { return new BImage(ord); }
  public static BImage make(BIcon icon) { return new BImage(icon == null ? null : String.valueOf(icon)); }
  public double getWidth() { return 16; }
  public double getHeight() { return 16; }
  public boolean isNull() { return source == null; }
  public String toString() { return String.valueOf(source); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BImage.class);
  private final String source;
}
