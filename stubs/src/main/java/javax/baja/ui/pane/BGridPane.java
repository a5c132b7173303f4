// Stand-in for the host API (javax.baja.ui.pane.BGridPane): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.BWidget;

public class BGridPane extends BWidget {
  public void setBandBrush(BBrush b) {}
  public BGridPane() {}
  public BGridPane(int columns) {}
  public void setColumnCount(int n) {}
  public void setColumnGap(double g) {}
  public void setRowGap(double g) {}
  public void setStretchColumn(int c) {}
  public void setStretchRow(int r) {}
  public void setUniformColumnWidth(boolean b) {}
  public void setColumnAlign(BHalign a) {}
  public void setRowAlign(BValign a) {}
  public void setColorRows(boolean b) {}
}
