// Stand-in for the host API (javax.baja.ui.util.BAuxWidget): a widget whose clicks are handled by
// a Support object (never asked for a size or to paint); press() is a person's click.
package javax.baja.ui.util;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;

public class BAuxWidget extends BWidget {
  public BAuxWidget() { this(new Support()); }
  public BAuxWidget(Support s) { support = s; }
  public void press() { if (isEnabled()) support.mousePressed(new BMouseEvent(this, 1)); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAuxWidget.class);
  private final Support support;

  public static class Support {
    public void mousePressed(BMouseEvent e) {}
  }
}
