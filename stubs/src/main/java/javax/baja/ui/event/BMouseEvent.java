// Stand-in for the host API (javax.baja.ui.event.BMouseEvent): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.event;

public class BMouseEvent extends BWidgetEvent {
  public BMouseEvent() {}
  public int getClickCount() { return 0; }
}
