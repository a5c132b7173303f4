// Stand-in for the host API (javax.baja.ui.pane.BGridPane): its child widgets are the cells, row by row.
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;

public class BGridPane extends BWidget {
  public void setBandBrush(BBrush b) {}
  public BGridPane() { this(1); }
  public BGridPane(int columns) { columnCount = columns; }
  public void setColumnCount(int n) { columnCount = n; }
  public void setColumnGap(double g) {}
  public void setStretchColumn(int c) {}
  public void setUniformColumnWidth(boolean b) {}
  public void setColumnAlign(BHalign a) {}
  public void setRowAlign(BValign a) {}
  public void setColorRows(boolean b) {}

  /** The visible cells' texts, one row per line, cells separated by tabs. */
  public String toText() {
    StringBuilder sb = new StringBuilder();
    int col = 0;
    for (BWidget kid : getChildWidgets()) {
      if (!kid.isVisible()) continue;
      if (col > 0) sb.append(col % Math.max(1, columnCount) == 0 ? "\n" : "\t");
      sb.append(kid.toText().replace('\n', ' '));
      col++;
    }
    return sb.toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BGridPane.class);
  private int columnCount;
}
