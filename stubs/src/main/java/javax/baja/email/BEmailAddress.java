// Stand-in for the host API (javax.baja.email.BEmailAddress): an e-mail address as a simple value.
package javax.baja.email;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BEmailAddress extends BSimple {
  public BEmailAddress() { this(""); }
  private BEmailAddress(String address) { this.address = address; }
  public static final BEmailAddress NULL = new BEmailAddress("");
  public static BEmailAddress make(String s) { return s == null || s.trim().isEmpty() ? NULL : new BEmailAddress(s.trim()); }
  public String getAddress() { return address; }
  public boolean isNull() { return address.isEmpty(); }
  public BObject decodeFromString(String s) { return make(s); }
  public String encodeToString() { return address; }
  public String toString() { return address; }
  public boolean equals(Object o) { return o instanceof BEmailAddress && ((BEmailAddress) o).address.equals(address); }
  public int hashCode() { return address.hashCode(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEmailAddress.class);

  private final String address;
}
