// Stand-in for the host API (javax.baja.sys.BFacets): an immutable ordered map of name -> data value; also a Context.
package javax.baja.sys;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.baja.data.BIDataValue;
import javax.baja.naming.BOrd;
import javax.baja.nre.util.TextUtil;
import javax.baja.units.BUnit;

public final class BFacets extends BSimple implements BIDataValue, Context {
  public BFacets() { this(new LinkedHashMap<>(), null); }
  private BFacets(LinkedHashMap<String, BObject> map, Object pickle) { this.map = map; this.pickle = pickle; }

  // Context
  public BFacets getFacets() { return this; }
  public BObject getFacet(String name) { return get(name); }
  public User getUser() { return null; }
  public String getLanguage() { return "en"; }
  public Context getBase() { return null; }

  public static final BFacets NULL = new BFacets();
  public static final BFacets DEFAULT = NULL;
  public static final String MIN = "min";
  public static final String MAX = "max";
  public static final String PRECISION = "precision";
  public static final String UNITS = "units";
  public static final String TRUE_TEXT = "trueText";
  public static final String FALSE_TEXT = "falseText";
  public static final String SHOW_DATE = "showDate";
  public static final String SHOW_TIME = "showTime";
  public static final String TARGET_TYPE = "targetType";
  public static final String FIELD_EDITOR = "fieldEditor";
  public static final String UX_FIELD_EDITOR = "uxFieldEditor";
  public static final String MULTI_LINE = "multiLine";
  public static final String SECURITY = "security";

  public static BFacets make(String k, String v) { return make(k, BString.make(v)); }
  public static BFacets make(String k, BIDataValue v) { return make(new String[] { k }, new BIDataValue[] { v }); }
  public static BFacets make(String k, boolean v) { return make(k, BBoolean.make(v)); }
  public static BFacets make(String k, int v) { return make(k, BInteger.make(v)); }
  public static BFacets make(String k1, BIDataValue v1, String k2, BIDataValue v2) { return make(new String[] { k1, k2 }, new BIDataValue[] { v1, v2 }); }
  public static BFacets make(String k1, BIDataValue v1, String k2, BIDataValue v2, String k3, BIDataValue v3) { return make(new String[] { k1, k2, k3 }, new BIDataValue[] { v1, v2, v3 }); }
  /** Entries of {@code b} override those of {@code a}. */
  public static BFacets make(BFacets a, BFacets b) {
    if (a == null || a.map.isEmpty()) return b == null ? NULL : b;
    if (b == null || b.map.isEmpty()) return a;
    LinkedHashMap<String, BObject> m = new LinkedHashMap<>(a.map);
    m.putAll(b.map);
    return new BFacets(m, b.pickle != null ? b.pickle : a.pickle);
  }
  public static BFacets make(BFacets a, String k, BIDataValue v) { return make(a, make(k, v)); }
  /** A null value drops that key. */
  public static BFacets make(String[] keys, BIDataValue[] values) {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<>();
    for (int i = 0; i < keys.length; i++) if (values[i] != null) m.put(keys[i], (BObject) values[i]);
    return m.isEmpty() ? NULL : new BFacets(m, null);
  }
  public static BFacets make(BFacets f) { return f == null ? NULL : f; }
  /** Decodes {@link #encodeToString()}; "" gives NULL. */
  public static BFacets make(String s) {
    try { return (BFacets) NULL.decodeFromString(s); } catch (IOException e) { throw new IllegalArgumentException(e.getMessage()); }
  }
  public static BFacets makeBoolean(String trueText, String falseText) { return make(TRUE_TEXT, BString.make(trueText), FALSE_TEXT, BString.make(falseText)); }
  public static BFacets makeNumeric(BUnit unit, int precision) { return make(UNITS, unit, PRECISION, BInteger.make(precision)); }
  public static BFacets makeNumeric(BUnit unit, BDouble min, BDouble max) { return make(UNITS, unit, MIN, min, MAX, max); }
  public static BFacets makeNumeric(BUnit unit, BInteger precision, BDouble min, BDouble max) {
    return make(new String[] { UNITS, PRECISION, MIN, MAX }, new BIDataValue[] { unit, precision, min, max });
  }
  public static BFacets makeNumeric(BUnit unit, int precision, double min, double max) { return makeNumeric(unit, BInteger.make(precision), BDouble.make(min), BDouble.make(max)); }
  /** The same facets carrying an unencoded Java object (not persisted). */
  public static BFacets makePickle(BFacets f, Object pickle) { return new BFacets(make(f).map, pickle); }

  public BObject get(String key) { return map.get(key); }
  public String[] list() { return map.keySet().toArray(new String[0]); }
  public boolean isNull() { return map.isEmpty(); }
  public String gets(String key, String def) { BObject v = get(key); return v == null ? def : v.toString(); }
  public boolean getb(String key, boolean def) { BObject v = get(key); return v instanceof BBoolean ? ((BBoolean) v).getBoolean() : def; }
  public int geti(String key, int def) {
    BObject v = get(key);
    if (v instanceof BInteger) return ((BInteger) v).getInt();
    return v instanceof BDouble ? (int) ((BDouble) v).getDouble() : def;
  }
  public double getd(String key, double def) {
    BObject v = get(key);
    if (v instanceof BDouble) return ((BDouble) v).getDouble();
    if (v instanceof BInteger) return ((BInteger) v).getInt();
    if (v instanceof BFloat) return ((BFloat) v).getFloat();
    return v instanceof BLong ? ((BLong) v).getLong() : def;
  }
  public Object getPickle() { return pickle; }

  /** "key=code:value|..." with '%' and '|' in values written as %25 and %7C. */
  public String encodeToString() throws IOException {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, BObject> e : map.entrySet()) {
      BObject v = e.getValue();
      String code = CODES.get(v.getClass());
      if (code == null) code = "t" + v.getType() + "~";
      String text = ((BSimple) v).encodeToString();
      if (sb.length() > 0) sb.append('|');
      sb.append(e.getKey()).append('=').append(code).append(':')
        .append(TextUtil.replace(TextUtil.replace(text, "%", "%25"), "|", "%7C"));
    }
    return sb.toString();
  }
  public BObject decodeFromString(String s) throws IOException {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<>();
    for (String entry : TextUtil.split(s, '|')) {
      int eq = entry.indexOf('=');
      if (eq < 0) throw new IOException("bad facets: " + s);
      String rest = entry.substring(eq + 1);
      String text, code;
      BSimple proto;
      if (rest.startsWith("t")) {
        int end = rest.indexOf("~:");
        code = rest.substring(1, end);
        text = rest.substring(end + 2);
        proto = (BSimple) Sys.getType(code).getInstance();
      }
      else {
        int c = rest.indexOf(':');
        code = rest.substring(0, c);
        text = rest.substring(c + 1);
        proto = PROTOS.get(code);
        if (proto == null) throw new IOException("bad facet code " + code);
      }
      text = TextUtil.replace(TextUtil.replace(text, "%7C", "|"), "%25", "%");
      m.put(entry.substring(0, eq), proto.decodeFromString(text));
    }
    return m.isEmpty() ? NULL : new BFacets(m, null);
  }
  public String toString() {
    try { return encodeToString(); } catch (IOException e) { return map.toString(); }
  }
  public boolean equals(Object o) { return o instanceof BFacets && ((BFacets) o).map.equals(map); }
  public int hashCode() { return map.hashCode(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFacets.class);

  private static final Map<String, BSimple> PROTOS = new LinkedHashMap<>();
  private static final Map<Class<?>, String> CODES = new LinkedHashMap<>();
  private static void code(String c, BSimple proto) { PROTOS.put(c, proto); CODES.put(proto.getClass(), c); }
  static {
    code("s", BString.DEFAULT); code("b", BBoolean.FALSE); code("i", BInteger.DEFAULT); code("l", BLong.DEFAULT);
    code("f", BFloat.DEFAULT); code("d", BDouble.DEFAULT); code("a", BAbsTime.NULL); code("r", BRelTime.DEFAULT);
    code("u", BUnit.getUnit("null")); code("o", BOrd.NULL); code("x", NULL);
  }

  private final LinkedHashMap<String, BObject> map;
  private final Object pickle;
}
