// Stand-in for the host API (javax.baja.workbench.BWbLocatorBar): bar above the view; the shell calls activeViewChanged.
package javax.baja.workbench;

import javax.baja.ui.BWidget;

public class BWbLocatorBar extends BWidget {
  public BWbLocatorBar() {}
  /** Called by the shell after a new view became active. */
  public void activeViewChanged() {}
}
