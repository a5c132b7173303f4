// Stand-in for the host API (javax.baja.sys.BDouble): an immutable double; text with precision/units facets.
package javax.baja.sys;

import java.io.IOException;
import java.util.Locale;
import javax.baja.data.BIDataValue;
import javax.baja.units.BUnit;

public final class BDouble extends BSimple implements BIDataValue {
  public BDouble() { this(0d); }
  private BDouble(double d) { this.d = d; }
  public static final BDouble DEFAULT = new BDouble(0d);
  public static final BDouble POSITIVE_INFINITY = new BDouble(Double.POSITIVE_INFINITY);
  public static final BDouble NEGATIVE_INFINITY = new BDouble(Double.NEGATIVE_INFINITY);
  public static BDouble make(double d) { return new BDouble(d); }
  public static BDouble make(String s) {
    try { return make(decode(s)); } catch (IOException e) { throw new NumberFormatException(s); }
  }

  /** Formats with the "precision" facet (default 2) and appends the "units" facet's symbol. */
  public static String toString(double d, Context cx) {
    // Only the precision and units facets are read here; Niagara's own formatting also applies
    // further facets such as unit conversion and digit grouping, which this stub ignores.
    BObject p = cx == null ? null : cx.getFacet(BFacets.PRECISION);
    BObject u = cx == null ? null : cx.getFacet(BFacets.UNITS);
    String s;
    if (Double.isNaN(d) || Double.isInfinite(d)) s = encode(d);
    else s = String.format(Locale.ENGLISH, "%." + (p instanceof BInteger ? ((BInteger) p).getInt() : 2) + "f", d);
    return u instanceof BUnit ? s + " " + ((BUnit) u).getSymbol() : s;
  }
  public double getDouble() { return d; }
  public String encodeToString() { return encode(d); }
  public BObject decodeFromString(String s) throws IOException { return make(decode(s)); }
  public String toString() { return encode(d); }
  public String toString(Context cx) { return toString(d, cx); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDouble.class);

  static String encode(double d) {
    if (Double.isNaN(d)) return "nan";
    if (Double.isInfinite(d)) return d > 0 ? "+inf" : "-inf";
    return String.valueOf(d);
  }
  static double decode(String s) throws IOException {
    switch (s.trim()) {
      case "nan": return Double.NaN;
      case "+inf": return Double.POSITIVE_INFINITY;
      case "-inf": return Double.NEGATIVE_INFINITY;
      default:
        try { return Double.parseDouble(s.trim()); }
        catch (NumberFormatException e) { throw new IOException("not a number: " + s); }
    }
  }

  private final double d;
}
