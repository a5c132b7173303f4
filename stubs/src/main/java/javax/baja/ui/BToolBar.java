// Stand-in for the host API (javax.baja.ui.BToolBar): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

import javax.baja.ui.toolbar.BIToolBar;

public class BToolBar extends BWidget implements BIToolBar {
  public BToolBar() {}
  public void add(String name, Command cmd) {}
}
