// Stand-in for the host API (javax.baja.ui.BMenu): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

import javax.baja.ui.menu.BIMenu;

public class BMenu extends BWidget implements BIMenu {
  public BMenu() {}
  public BMenu(String text) {}
  public void add(String name, Command cmd) {}
}
