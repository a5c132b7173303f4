// Stand-in for the host API (javax.baja.ui.BSubMenuItem): a menu item holding a sub menu (slot "menu").
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSubMenuItem extends BWidget {
  public BSubMenuItem() { this(new BMenu()); }
  public BSubMenuItem(BMenu menu) { putSlotWidget("menu", menu); }
  public BMenu getMenu() { return (BMenu) getSlotWidget("menu"); }
  public String toText() { BMenu m = getMenu(); return m == null ? "" : m.getText(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSubMenuItem.class);
}
