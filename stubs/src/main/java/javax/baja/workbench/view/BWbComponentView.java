// Stand-in for the host API (javax.baja.workbench.view.BWbComponentView): a view of a component; registered components are leased.
package javax.baja.workbench.view;

import javax.baja.sys.BComponent;
import javax.baja.ui.menu.BIMenu;
import javax.baja.ui.toolbar.BIToolBar;
import javax.baja.workbench.BWbEditor;

public class BWbComponentView extends BWbEditor {
  public BWbComponentView() {}

  /** Subscribes the component while the view shows it. */
  public void registerForComponentEvents(BComponent c) {
    if (c.isMounted()) c.lease();
  }

  public void registerForComponentEvents(BComponent[] c, int depth) {
    for (BComponent comp : c) {
      if (comp.isMounted()) comp.lease(depth + 1);
    }
  }

  /** The lease simply runs out. */
  public void unregisterForComponentEvents(BComponent c) {}

  /** The views's own menus and tool bar: none by default. */
  public BIMenu[] getViewMenus() { return null; }
  public BIToolBar getViewToolBar() { return null; }
}
