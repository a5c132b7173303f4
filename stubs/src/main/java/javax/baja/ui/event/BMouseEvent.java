// Stand-in for the host API (javax.baja.ui.event.BMouseEvent): a click on a widget.
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BMouseEvent extends BWidgetEvent {
  public BMouseEvent() {}
  public BMouseEvent(BWidget widget, int clickCount) { super(widget); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMouseEvent.class);
}
