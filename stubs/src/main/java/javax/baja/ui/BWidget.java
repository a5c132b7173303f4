// Stand-in for the host API (javax.baja.ui.BWidget): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

import javax.baja.gx.BBrush;
import javax.baja.sys.BComponent;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.workbench.BWbShell;
import javax.baja.gx.Graphics;

public class BWidget extends BComponent {
  public BWidget() {}
  public void relayout() {}
  public void repaint() {}
  public void enterBusy() {}
  public void exitBusy() {}
  public BWidget getParentWidget() { return null; }
  public BWidget[] getChildWidgets() { return null; }
  public void setVisible(boolean b) {}
  public boolean isVisible() { return false; }
  public void setEnabled(boolean b) {}
  public double getWidth() { return 0; }
  public double getHeight() { return 0; }
  public void setBounds(double x, double y, double w, double h) {}
  public void computePreferredSize() {}
  public double getPreferredWidth() { return 0; }
  public double getPreferredHeight() { return 0; }
  public void doLayout(BWidget[] kids) {}
  public BWbShell getWbShell() { return null; }
  public void setPadding(BInsets i) {}
  public void setBackground(BBrush b) {}
  public void setForeground(BBrush b) {}
  public void setFont(BFont f) {}
  public BBrush getBackground() { return null; }
  public void paint(Graphics g) {}
}
