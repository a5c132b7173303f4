// Stand-in for the host API (javax.baja.naming.BOrdList): an immutable list of ords; one ord per line as text.
package javax.baja.naming;

import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Immutable ord list: make and toArray copy the array; the text form holds one ord per line, and
 * each line is trimmed when decoded.
 */
public final class BOrdList extends BSimple {
  public BOrdList() { this(new BOrd[0]); }
  private BOrdList(BOrd[] ords) { this.ords = ords; }
  public static final BOrdList NULL = new BOrdList();
  public static BOrdList make(BOrd[] ords) { return new BOrdList(ords.clone()); }
  public BOrd[] toArray() { return ords.clone(); }
  public BOrd get(int i) { return ords[i]; }
  public int size() { return ords.length; }
  public boolean isNull() { return ords.length == 0; }
  public String encodeToString() {
    StringBuilder sb = new StringBuilder();
    for (BOrd o : ords) sb.append(sb.length() > 0 ? "\n" : "").append(o);
    return sb.toString();
  }
  public BObject decodeFromString(String s) {
    String[] lines = TextUtil.splitAndTrim(s, '\n');
    BOrd[] ords = new BOrd[lines.length];
    for (int i = 0; i < lines.length; i++) ords[i] = BOrd.make(lines[i]);
    return new BOrdList(ords);
  }
  public String toString() { return encodeToString(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOrdList.class);

  private final BOrd[] ords;
}
