// Stand-in for the host API (javax.baja.sys.Slot): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public abstract class Slot {
  public Slot() {}
  public String getName() { return null; }
  public String getDisplayName(Context cx) { return null; }
  public int getDefaultFlags() { return 0; }
  public BFacets getFacets() { return null; }
  public boolean isFrozen() { return false; }
  public boolean isProperty() { return false; }
  public boolean isAction() { return false; }
  public Property asProperty() { return null; }
}
