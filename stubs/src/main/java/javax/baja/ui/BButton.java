// Stand-in for the host API (javax.baja.ui.BButton): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

import javax.baja.ui.enums.BButtonStyle;
import javax.baja.gx.BImage;
import javax.baja.sys.Topic;

public class BButton extends BWidget {
  public static final Topic actionPerformed = null;
  public BButton() {}
  public BButton(BImage img) {}
  public BButton(String text) {}
  public BButton(Command cmd) {}
  public BButton(Command cmd, boolean showLabel, boolean showIcon) {}
  public void setButtonStyle(BButtonStyle s) {}
}
