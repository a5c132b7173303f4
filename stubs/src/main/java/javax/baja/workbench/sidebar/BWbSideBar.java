// Stand-in for the host API (javax.baja.workbench.sidebar.BWbSideBar): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.sidebar;

import javax.baja.ui.BWidget;

public class BWbSideBar extends BWidget {
  public BWbSideBar() {}
  public void activeViewChanged() {}
  public void setContent(BWidget w) {}
}
