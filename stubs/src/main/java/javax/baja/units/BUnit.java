// Stand-in for the host API (javax.baja.units.BUnit): a unit known by name, with its display symbol.
package javax.baja.units;

import javax.baja.data.BIDataValue;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BUnit extends BSimple implements BIDataValue {
  public BUnit() { this("null"); }
  private BUnit(String name) { this.name = name; }
  /** Any name gives a unit; "percent" shows as "%", other names show as themselves. */
  public static BUnit getUnit(String name) { return new BUnit(name); }
  public String getSymbol() { return name.equals("percent") ? "%" : name; }
  public boolean isNull() { return name.equals("null"); }
  public String encodeToString() { return name; }
  public BObject decodeFromString(String s) { return getUnit(s); }
  public String toString() { return getSymbol(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BUnit.class);

  private final String name;
}
