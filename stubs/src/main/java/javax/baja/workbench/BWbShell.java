// Stand-in for the host API (javax.baja.workbench.BWbShell): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench;

import javax.baja.naming.BOrd;
import javax.baja.ui.BWidget;

public class BWbShell extends BWidget {
  public BWbShell() {}
  public static BWbShell getWbShell(BWidget w) { return null; }
  public BOrd getActiveOrd() { return null; }
  public void hyperlink(BOrd ord) {}
}
