// Stand-in for the host API (javax.baja.naming.BLocalHost): the local host, usable as an ord base (ords then start at the station).
package javax.baja.naming;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLocalHost extends BObject {
  public BLocalHost() {}
  public static final BLocalHost INSTANCE = new BLocalHost();
  public String toString() { return "local:"; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLocalHost.class);
}
