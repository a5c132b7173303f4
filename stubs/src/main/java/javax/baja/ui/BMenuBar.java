// Stand-in for the host API (javax.baja.ui.BMenuBar): a bar of menus (child widgets).
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BMenuBar extends BWidget {
  public BMenuBar() {}
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMenuBar.class);
}
