// Stand-in for the host API (javax.baja.workbench.BWbPlugin): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench;

import javax.baja.sys.Action;
import javax.baja.ui.BWidget;

public class BWbPlugin extends BWidget {
  public BWbPlugin() {}
  public static final Action setModified = null;
  public void setModified() {}
  public boolean isModified() { return false; }
}
