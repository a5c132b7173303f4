// Stand-in for the host API (javax.baja.sys.BComplex): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public abstract class BComplex extends BValue {
  public BComplex() {}
  protected static Property newProperty(int flags, BValue def, BFacets facets) { return null; }
  protected static Property newProperty(int flags, boolean def, BFacets facets) { return null; }
  protected static Property newProperty(int flags, int def, BFacets facets) { return null; }
  protected static Property newProperty(int flags, long def, BFacets facets) { return null; }
  protected static Property newProperty(int flags, float def, BFacets facets) { return null; }
  protected static Property newProperty(int flags, double def, BFacets facets) { return null; }
  protected static Property newProperty(int flags, String def, BFacets facets) { return null; }
  public BValue get(Property p) { return null; }
  public BValue get(String name) { return null; }
  public void set(Property p, BValue v) {}
  public void set(Property p, BValue v, Context cx) {}
  public void set(String name, BValue v) {}
  public boolean getBoolean(Property p) { return false; }
  public int getInt(Property p) { return 0; }
  public long getLong(Property p) { return 0; }
  public float getFloat(Property p) { return 0; }
  public double getDouble(Property p) { return 0; }
  public String getString(Property p) { return null; }
  public void setBoolean(Property p, boolean v, Context cx) {}
  public void setInt(Property p, int v, Context cx) {}
  public void setLong(Property p, long v, Context cx) {}
  public void setFloat(Property p, float v, Context cx) {}
  public void setDouble(Property p, double v, Context cx) {}
  public void setString(Property p, String v, Context cx) {}
  public BComplex getParent() { return null; }
  public String getName() { return null; }
  public String getDisplayName(Context cx) { return null; }
  public Property getPropertyInParent() { return null; }
  public Property getProperty(String name) { return null; }
  public Slot getSlot(String name) { return null; }
  public Property[] getPropertiesArray() { return null; }
  public Property[] getDynamicPropertiesArray() { return null; }
  public BFacets getSlotFacets(Slot slot) { return null; }
  public int getFlags(Slot slot) { return 0; }
  public void setFlags(Slot slot, int flags) {}
  public void setFlags(Slot slot, int flags, Context cx) {}
  public String toPathString() { return null; }
  public BComponent asComponent() { return null; }
}
