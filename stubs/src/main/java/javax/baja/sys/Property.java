// Stand-in for the host API (javax.baja.sys.Property): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public abstract class Property extends Slot {
  public Property() {}
  public Type getType() { return null; }
  public BValue getDefaultValue() { return null; }
}
