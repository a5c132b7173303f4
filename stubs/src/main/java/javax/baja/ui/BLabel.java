// Stand-in for the host API (javax.baja.ui.BLabel): a text label.
package javax.baja.ui;

import javax.baja.gx.BImage;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BHalign;

public class BLabel extends BWidget {
  /**
   * This stub ignores the alignment, while the real label stores it as its halign property.
   */
  public void setHalign(BHalign a) {}
  public BLabel() { this(""); }
  public BLabel(String text) { this.text = text; }
  public BLabel(String text, BHalign halign) { this.text = text; }
  public BLabel(BImage img, String text) { this.text = text; }
  public String getText() { return text; }
  public void setText(String s) { text = s; }
  public String toText() { return text == null ? "" : text; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLabel.class);
  private String text;
}
