// Stand-in for the host API (javax.baja.naming.BOrd): signatures only, bodies to be filled where a job reaches them.
package javax.baja.naming;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.file.FilePath;

public final class BOrd extends BSimple {
  public BOrd() {}
  public static final BOrd NULL = null;
  public static final BOrd DEFAULT = null;
  public static BOrd make(String s) { return null; }
  public static BOrd make(BOrd base, BOrd child) { return null; }
  public static BOrd make(BOrd base, String child) { return null; }
  public static BOrd make(FilePath path) { return null; }
  public BObject get() { return null; }
  public BObject get(BObject base) { return null; }
  public BObject get(BObject base, Context cx) { return null; }
  public OrdTarget resolve() { return null; }
  public OrdTarget resolve(BObject base) { return null; }
  public OrdTarget resolve(BObject base, Context cx) { return null; }
  public OrdQuery[] parse() { return null; }
  public BOrd normalize() { return null; }
  public BOrd relativizeToHost() { return null; }
}
