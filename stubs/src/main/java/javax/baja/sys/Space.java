// Stand-in for the host API (javax.baja.sys.Space): base of the component space.
package javax.baja.sys;

public abstract class Space extends BObject {
  public Space() {}
}
