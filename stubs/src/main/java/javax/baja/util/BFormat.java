// Stand-in for the host API (javax.baja.util.BFormat): text with %path% fields walked on a target object.
package javax.baja.util;

import java.lang.reflect.Method;
import javax.baja.sys.BComplex;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFormat extends BSimple {
  public BFormat() { this(""); }
  private BFormat(String pattern) { this.pattern = pattern; }
  public static BFormat make(String pattern) { return new BFormat(pattern); }
  public String format(BObject base) { return format(base, null); }

  /**
   * Replaces each %a.b.c% by walking the dot separated names from {@code base}: a slot of a
   * BComplex, else a public no-arg (or Context) method named n, getN or isN. "%%" is a '%'.
   * A name that leads nowhere gives "null". %lexicon(module:key)% is the text of the key.
   */
  public String format(BObject base, Context cx) {
    StringBuilder sb = new StringBuilder();
    int i = 0;
    while (i < pattern.length()) {
      int a = pattern.indexOf('%', i), b = a < 0 ? -1 : pattern.indexOf('%', a + 1);
      if (b < 0) { sb.append(pattern, i, pattern.length()); break; }
      sb.append(pattern, i, a);
      String path = pattern.substring(a + 1, b);
      // Only lexicon is handled as a function in this stub; the platform's BFormat also evaluates
      // others such as time().
      sb.append(path.isEmpty() ? "%" : path.startsWith("lexicon(") ? lexicon(path.substring(8, path.length() - 1)) : eval(base, path, cx));
      i = b + 1;
    }
    return sb.toString();
  }

  private static String lexicon(String moduleKey) {
    int c = moduleKey.indexOf(':');
    return Lexicon.make(moduleKey.substring(0, c)).getText(moduleKey.substring(c + 1));
  }

  private static String eval(Object target, String path, Context cx) {
    for (String name : path.split("\\.")) {
      if (target == null) break;
      target = step(target, name, cx);
    }
    if (target == null) return "null";
    if (target instanceof BObject) {
      String s = ((BObject) target).toString(cx);
      return s != null ? s : target.toString();
    }
    return target.toString();
  }

  private static Object step(Object target, String name, Context cx) {
    if (target instanceof BComplex) {
      BComplex c = (BComplex) target;
      if (name.equals("displayName")) {
        BObject map = c.getParent() == null ? null : c.getParent().get("displayNames");
        BFormat f = map instanceof BNameMap ? ((BNameMap) map).get(c.getName()) : null;
        if (f != null) return f.format(c, cx);
      }
      Slot slot = c.getSlot(name);
      if (slot != null && slot.isProperty()) return c.get(slot.asProperty());
    }
    String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
    for (String m : new String[] { name, "get" + cap, "is" + cap }) {
      for (Method method : target.getClass().getMethods()) {
        if (!method.getName().equals(m)) continue;
        Class<?>[] p = method.getParameterTypes();
        try {
          method.trySetAccessible();
          if (p.length == 0) return method.invoke(target);
          if (p.length == 1 && p[0] == Context.class) return method.invoke(target, cx);
        }
        catch (ReflectiveOperationException e) { return null; }
      }
    }
    return null;
  }

  public String encodeToString() { return pattern; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return pattern; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFormat.class);

  private final String pattern;
}
