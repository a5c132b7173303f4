// Stand-in for the host API (javax.baja.ui.event.BWidgetEvent): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.event;

import javax.baja.sys.BComplex;
import javax.baja.ui.BWidget;

public class BWidgetEvent extends BComplex {
  public BWidgetEvent() {}
  public BWidget getWidget() { return null; }
}
