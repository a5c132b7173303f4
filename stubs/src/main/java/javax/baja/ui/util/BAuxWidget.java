// Stand-in for the host API (javax.baja.ui.util.BAuxWidget): a widget whose size and clicks are handled by
// a Support object (its paint is never called); press() is a person's click.
package javax.baja.ui.util;

import javax.baja.gx.BSize;
import javax.baja.gx.Graphics;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;

public class BAuxWidget extends BWidget {
  public BAuxWidget() { this(new Support()); }
  public BAuxWidget(Support s) { support = s; }
  public Support getSupport() { return support; }
  public double getPreferredWidth() { BSize s = support.getPreferredSize(); return s == null ? 0 : s.width(); }
  public double getPreferredHeight() { BSize s = support.getPreferredSize(); return s == null ? 0 : s.height(); }
  public void press() { if (isEnabled()) support.mousePressed(new BMouseEvent(this, 1)); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAuxWidget.class);
  private final Support support;

  public static class Support {
    public BSize getPreferredSize() { return BSize.make(0, 0); }
    public void paint(Graphics g, double w, double h) {}
    public void mousePressed(BMouseEvent e) {}
  }
}
