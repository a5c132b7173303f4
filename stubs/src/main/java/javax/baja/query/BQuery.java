// Stand-in for the host API (javax.baja.query.BQuery): a BQL query text as a simple value (encoded as the text itself).
package javax.baja.query;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BQuery extends BSimple {
  public static final BQuery DEFAULT = new BQuery("");
  public static final Type TYPE = Sys.loadType(BQuery.class);
  public Type getType() { return TYPE; }

  private final String bql;

  public BQuery() { this(""); }
  private BQuery(String bql) { this.bql = bql; }

  /** A query such as "select displayName, type, parent.slotPath from module:Type". */
  public static BQuery make(String bql) { return new BQuery(bql); }

  public String encodeToString() { return bql; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return bql; }
}
