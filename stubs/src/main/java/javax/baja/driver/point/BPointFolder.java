// Stand-in for the host API (javax.baja.driver.point.BPointFolder): a folder of proxy points under a points extension.
package javax.baja.driver.point;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BPointFolder extends BComponent {
  public BPointFolder() {}
  public static final Type TYPE = Sys.loadType(BPointFolder.class);
  public Type getType() { return TYPE; }
}
