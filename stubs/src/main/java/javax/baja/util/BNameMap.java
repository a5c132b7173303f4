// Stand-in for the host API (javax.baja.util.BNameMap): slot name -> display name format (BFormat), as kept in a "displayNames" slot.
package javax.baja.util;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BNameMap extends BSimple {
  public BNameMap() { this(new LinkedHashMap<>()); }
  private BNameMap(LinkedHashMap<String, BFormat> map) { this.map = map; }
  public static final BNameMap NULL = new BNameMap();
  /** Values may be BFormats or anything whose toString is the display name. */
  public static BNameMap make(Map map) {
    LinkedHashMap<String, BFormat> m = new LinkedHashMap<>();
    for (Object o : map.entrySet()) {
      Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
      m.put(String.valueOf(e.getKey()), e.getValue() instanceof BFormat ? (BFormat) e.getValue() : BFormat.make(String.valueOf(e.getValue())));
    }
    return new BNameMap(m);
  }
  public BFormat get(String name) { return map.get(name); }
  public String[] list() { return map.keySet().toArray(new String[0]); }
  /** One "name=format" per line. */
  public String encodeToString() {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, BFormat> e : map.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
    return sb.toString();
  }
  public BObject decodeFromString(String s) throws IOException {
    LinkedHashMap<String, BFormat> m = new LinkedHashMap<>();
    for (String line : TextUtil.split(s, '\n')) {
      if (line.isEmpty()) continue;
      int eq = line.indexOf('=');
      if (eq < 0) throw new IOException("bad name map: " + s);
      m.put(line.substring(0, eq), BFormat.make(line.substring(eq + 1)));
    }
    return new BNameMap(m);
  }
  public String toString() { return map.toString(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNameMap.class);

  private final LinkedHashMap<String, BFormat> map;
}
