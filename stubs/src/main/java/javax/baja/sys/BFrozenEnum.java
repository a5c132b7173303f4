// Stand-in for the host API (javax.baja.sys.BFrozenEnum): enum values found on the subclass's static fields; tags from @NiagaraEnum.
package javax.baja.sys;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.data.BIDataValue;
import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.util.TextUtil;
import javax.baja.util.Lexicon;

public abstract class BFrozenEnum extends BSimple implements BIDataValue {
  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }
  public int getOrdinal() { return ordinal; }
  /** The @Range name at this ordinal, else the name of the static field holding this value. */
  public String getTag() { return ((Range) getRange()).tags.get(ordinal); }
  /** The lexicon text of the tag in the class's module, else the friendly form of the tag. */
  public String getDisplayTag(Context cx) {
    String tag = getTag(), s = null;
    try { Lexicon lex = Lexicon.make(getClass()); s = lex == null ? null : lex.get(tag, null); } catch (RuntimeException e) { }
    return s != null ? s : TextUtil.toFriendly(tag);
  }
  public EnumRange getRange() {
    Range r = RANGES.get(getClass());
    if (r == null) { r = new Range(getClass()); if (r.complete) RANGES.put(getClass(), r); }
    return r;
  }
  public String encodeToString() { return getTag(); }
  public BObject decodeFromString(String s) throws IOException {
    BFrozenEnum e = getRange().get(s.trim());
    if (e == null) throw new IOException("no tag " + s + " in " + getClass().getName());
    return e;
  }
  public String toString() { return getTag(); }
  public String toString(Context cx) { return getDisplayTag(cx); }
  public boolean equals(Object o) { return o == this || (o != null && o.getClass() == getClass() && ((BFrozenEnum) o).ordinal == ordinal); }
  public int hashCode() { return getClass().hashCode() * 31 + ordinal; }

  private static final Map<Class<?>, Range> RANGES = new ConcurrentHashMap<>();

  private static final class Range implements EnumRange {
    final TreeMap<Integer, BFrozenEnum> values = new TreeMap<>();
    final TreeMap<Integer, String> tags = new TreeMap<>();
    boolean complete = true;

    Range(Class<?> c) {
      // This stub builds the range by reflection, taking only static fields whose declared type is
      // exactly this class. Values kept in fields of any other type are missed. Niagara builds the
      // range from the enum's declared range instead.
      for (Field f : c.getDeclaredFields()) {
        if (!Modifier.isStatic(f.getModifiers()) || f.getType() != c) continue;
        try {
          f.setAccessible(true);
          BFrozenEnum e = (BFrozenEnum) f.get(null);
          if (e == null) { complete = false; continue; }
          if (values.putIfAbsent(e.ordinal, e) == null) tags.put(e.ordinal, f.getName());
        }
        catch (IllegalAccessException ex) { complete = false; }
      }
      NiagaraEnum a = c.getAnnotation(NiagaraEnum.class);
      if (a != null)
        for (int i = 0; i < a.range().length; i++) tags.put(i, a.range()[i].value());
    }
    public BFrozenEnum get(String tag) {
      for (Map.Entry<Integer, String> e : tags.entrySet())
        if (e.getValue().equals(tag)) return values.get(e.getKey());
      return null;
    }
    public BFrozenEnum get(int ordinal, boolean strict) {
      BFrozenEnum e = values.get(ordinal);
      if (e == null && strict) throw new IllegalArgumentException("no ordinal " + ordinal);
      return e;
    }
    public int[] getOrdinals() { return values.keySet().stream().mapToInt(Integer::intValue).toArray(); }
  }

  private final int ordinal;
}
