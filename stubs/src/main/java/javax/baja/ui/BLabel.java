// Stand-in for the host API (javax.baja.ui.BLabel): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

import javax.baja.ui.enums.BHalign;
import javax.baja.gx.BImage;

public class BLabel extends BWidget {
  public void setHalign(BHalign a) {}
  public BLabel() {}
  public BLabel(String text) {}
  public BLabel(String text, BHalign halign) {}
  public BLabel(BImage img, String text) {}
  public String getText() { return null; }
  public void setText(String s) {}
}
