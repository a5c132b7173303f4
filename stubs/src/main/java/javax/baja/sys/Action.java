// Stand-in for the host API (javax.baja.sys.Action): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public abstract class Action extends Slot {
  public Action() {}
  public Type getParameterType() { return null; }
  public Type getReturnType() { return null; }
}
