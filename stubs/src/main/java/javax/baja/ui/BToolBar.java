// Stand-in for the host API (javax.baja.ui.BToolBar): a bar of command buttons (child widgets).
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.toolbar.BIToolBar;

public class BToolBar extends BWidget implements BIToolBar {
  public BToolBar() {}
  public void add(String name, Command cmd) { add(name, new BButton(cmd)); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BToolBar.class);
}
