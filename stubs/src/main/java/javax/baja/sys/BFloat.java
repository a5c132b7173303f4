// Stand-in for the host API (javax.baja.sys.BFloat): an immutable float value.
package javax.baja.sys;

import java.io.IOException;
import javax.baja.data.BIDataValue;

public final class BFloat extends BSimple implements BIDataValue {
  public BFloat() { this(0f); }
  private BFloat(float f) { this.f = f; }
  public static final BFloat DEFAULT = new BFloat(0f);
  public static BFloat make(float f) { return new BFloat(f); }
  public float getFloat() { return f; }
  public String encodeToString() { return BDouble.encode(f); }
  public BObject decodeFromString(String s) throws IOException { return make((float) BDouble.decode(s)); }
  public String toString() { return String.valueOf(f); }
  public String toString(Context cx) { return BDouble.toString(f, cx); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFloat.class);

  private final float f;
}
