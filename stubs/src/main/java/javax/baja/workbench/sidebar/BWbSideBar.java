// Stand-in for the host API (javax.baja.workbench.sidebar.BWbSideBar): side bar of the shell with one content widget.
package javax.baja.workbench.sidebar;

import javax.baja.ui.BWidget;

public class BWbSideBar extends BWidget {
  public BWbSideBar() {}
  /** Called by the shell after a new view became active. */
  public void activeViewChanged() {}

  public void setContent(BWidget w) { putSlotWidget("content", w); }
}
