// Stand-in for the host API (javax.baja.ui.event.BWidgetEvent): an event fired by a widget (getWidget() is its source).
package javax.baja.ui.event;

import javax.baja.sys.BComplex;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BWidgetEvent extends BComplex {
  public BWidgetEvent() {}
  public BWidgetEvent(BWidget widget) { this.widget = widget; }
  public BWidget getWidget() { return widget; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWidgetEvent.class);
  private BWidget widget;
}
