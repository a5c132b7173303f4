// Stand-in for the host API (javax.baja.ui.BBinding): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

import javax.baja.sys.BComponent;
import javax.baja.naming.BOrd;

public class BBinding extends BComponent {
  public BBinding() {}
  public BOrd getOrd() { return null; }
  public void setOrd(BOrd o) {}
}
