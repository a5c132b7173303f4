// Stand-in for the host API (javax.baja.ui.BSeparator): a separator in a menu or pane.
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSeparator extends BWidget {
  public BSeparator() {}
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSeparator.class);
}
