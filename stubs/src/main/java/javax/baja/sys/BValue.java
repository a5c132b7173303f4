// Stand-in for the host API (javax.baja.sys.BValue): a value that can sit in a property; simples copy as themselves.
package javax.baja.sys;

public abstract class BValue extends BObject {
  public BValue() {}
  public BValue newCopy() { return newCopy(false); }
  public BValue newCopy(boolean exact) { return this; }
}
