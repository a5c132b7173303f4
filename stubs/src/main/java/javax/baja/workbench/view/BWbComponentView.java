// Stand-in for the host API (javax.baja.workbench.view.BWbComponentView): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.view;

import javax.baja.sys.BComponent;
import javax.baja.ui.menu.BIMenu;
import javax.baja.ui.toolbar.BIToolBar;
import javax.baja.workbench.BWbEditor;

public class BWbComponentView extends BWbEditor {
  public BWbComponentView() {}
  public void registerForComponentEvents(BComponent c) {}
  public void registerForComponentEvents(BComponent[] c, int depth) {}
  public void unregisterForComponentEvents(BComponent c) {}
  public BIMenu[] getViewMenus() { return null; }
  public BIToolBar getViewToolBar() { return null; }
}
