// Stand-in for the host API (javax.baja.sys.BComponentEvent): a component event (not dispatched by the stand-in).
package javax.baja.sys;

public class BComponentEvent {
  public BComponentEvent() {}
}
