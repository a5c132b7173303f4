// Stand-in for the host API (javax.baja.ui.BMenu): a menu; its items are its child widgets in order.
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.menu.BIMenu;

public class BMenu extends BWidget implements BIMenu {
  public BMenu() { this(""); }
  public BMenu(String text) { this.text = text; }
  /** Adds an item running cmd. */
  public void add(String name, Command cmd) { add(name, new BActionMenuItem(cmd)); }
  public String getText() { return text; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMenu.class);
  private final String text;
}
