// Stand-in for the host API (javax.baja.sys.BComponentEvent): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public class BComponentEvent {
  public BComponentEvent() {}
}
