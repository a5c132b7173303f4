// Stand-in for the host API (javax.baja.ui.file.BFileChooser): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.file;

import javax.baja.naming.BOrd;
import javax.baja.ui.BWidget;

public class BFileChooser {
  public BFileChooser() {}
  public static BFileChooser makeOpen(BWidget owner) { return null; }
  public void setTitle(String title) {}
  public BOrd show() { return null; }
}
