// Stand-in for the host API (javax.baja.ui.BCheckBox): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

import javax.baja.sys.Topic;

public class BCheckBox extends BWidget {
  public BCheckBox(String text, boolean selected) {}
  public static final Topic actionPerformed = null;
  public BCheckBox() {}
  public BCheckBox(String text) {}
  public boolean isSelected() { return false; }
  public void setSelected(boolean b) {}
  public void setCommand(Command cmd, boolean a, boolean b) {}
}
