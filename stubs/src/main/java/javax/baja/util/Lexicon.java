// Stand-in for the host API (javax.baja.util.Lexicon): signatures only, bodies to be filled where a job reaches them.
package javax.baja.util;

import javax.baja.sys.BajaModule;
import javax.baja.sys.Context;

public final class Lexicon {
  public Lexicon() {}
  public static Lexicon make(Class<?> cls) { return null; }
  public static Lexicon make(BajaModule module, Context cx) { return null; }
  public static Lexicon make(String module) { return null; }
  public String getText(String key) { return null; }
  public String getText(String key, Object[] args) { return null; }
  public String get(String key) { return null; }
  public String get(String key, String def) { return null; }
  public BajaModule module;
}
