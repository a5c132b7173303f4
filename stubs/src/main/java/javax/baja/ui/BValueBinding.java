// Stand-in for the host API (javax.baja.ui.BValueBinding): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

import javax.baja.naming.BOrd;

public class BValueBinding extends BBinding {
  public BValueBinding() {}
  public BOrd getHyperlink() { return null; }
  public void setHyperlink(BOrd o) {}
}
