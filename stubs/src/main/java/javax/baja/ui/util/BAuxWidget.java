// Stand-in for the host API (javax.baja.ui.util.BAuxWidget): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.util;

import javax.baja.ui.event.BMouseEvent;
import javax.baja.gx.BSize;
import javax.baja.ui.BWidget;
import javax.baja.gx.Graphics;

public class BAuxWidget extends BWidget {
  public BAuxWidget(Support s) {}
  public static class Support {
    public BSize getPreferredSize() { return null; }
    public void paint(Graphics g, double w, double h) {}
    public void mousePressed(BMouseEvent e) {}
  }
}
