// Stand-in for the host API (javax.baja.sys.Topic): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public abstract class Topic extends Slot {
  public Topic() {}
  public Type getEventType() { return null; }
}
