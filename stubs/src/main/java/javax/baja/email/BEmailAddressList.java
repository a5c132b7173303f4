// Stand-in for the host API (javax.baja.email.BEmailAddressList): a comma or semicolon separated list of addresses.
package javax.baja.email;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BEmailAddressList extends BSimple {
  public BEmailAddressList() { this(new ArrayList<>()); }
  private BEmailAddressList(List<BEmailAddress> list) { this.list = list; }
  public static final BEmailAddressList NULL = new BEmailAddressList();
  public static BEmailAddressList make(String s) {
    List<BEmailAddress> list = new ArrayList<>();
    if (s != null) for (String a : s.split("[,;]")) if (!a.trim().isEmpty()) list.add(BEmailAddress.make(a));
    return new BEmailAddressList(list);
  }
  public static BEmailAddressList make(BEmailAddress a) { return make(a.getAddress()); }
  public boolean isNull() { return list.isEmpty(); }
  public BObject decodeFromString(String s) { return make(s); }
  public String encodeToString() { return toString(); }
  public String toString() {
    StringBuilder sb = new StringBuilder();
    for (BEmailAddress a : list) sb.append(sb.length() == 0 ? "" : ",").append(a.getAddress());
    return sb.toString();
  }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEmailAddressList.class);

  private final List<BEmailAddress> list;
}
