// Stand-in for the host API (javax.baja.workbench.BWbLocatorBar): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench;

import javax.baja.ui.BWidget;

public class BWbLocatorBar extends BWidget {
  public BWbLocatorBar() {}
  public void activeViewChanged() {}
}
