// Stand-in for the host API (javax.baja.util.BUnrestrictedFolder): a plain component folder that takes any child.
package javax.baja.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BUnrestrictedFolder extends BComponent {
  public BUnrestrictedFolder() {}
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BUnrestrictedFolder.class);
}
