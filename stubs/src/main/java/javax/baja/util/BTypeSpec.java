// Stand-in for the host API (javax.baja.util.BTypeSpec): a "module:Type" name resolved through Sys.getType.
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTypeSpec extends BSimple {
  public BTypeSpec() { this("null"); }
  private BTypeSpec(String spec) { this.spec = spec; }
  public static final BTypeSpec NULL = new BTypeSpec("null");
  public static BTypeSpec make(Type t) { return make(t.toString()); }
  public static BTypeSpec make(String s) { return s == null || s.isEmpty() || s.equals("null") ? NULL : new BTypeSpec(s); }
  public boolean isNull() { return spec.equals("null"); }
  public String getModuleName() { int c = spec.indexOf(':'); return c < 0 ? null : spec.substring(0, c); }
  public String getTypeName() { return spec.substring(spec.indexOf(':') + 1); }
  public Type getResolvedType() { return Sys.getType(spec); }
  public BObject getInstance() { return getResolvedType().getInstance(); }
  public String encodeToString() { return spec; }
  public BObject decodeFromString(String s) { return make(s.trim()); }
  public String toString() { return spec; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTypeSpec.class);

  private final String spec;
}
