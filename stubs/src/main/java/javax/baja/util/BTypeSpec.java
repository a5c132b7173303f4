// Stand-in for the host API (javax.baja.util.BTypeSpec): signatures only, bodies to be filled where a job reaches them.
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Type;

public final class BTypeSpec extends BSimple {
  public BTypeSpec() {}
  public static final BTypeSpec NULL = null;
  public static BTypeSpec make(Type t) { return null; }
  public static BTypeSpec make(String s) { return null; }
  public BObject getInstance() { return null; }
  public Type getResolvedType() { return null; }
}
