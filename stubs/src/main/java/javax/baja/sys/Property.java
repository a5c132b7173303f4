// Stand-in for the host API (javax.baja.sys.Property): a slot holding a value; the default value gives its type.
package javax.baja.sys;

public class Property extends Slot {
  Property(int flags, BValue def, BFacets facets, boolean frozen) {
    super(flags, facets, frozen);
    this.def = def;
  }

  public Type getType() { return def != null ? def.getType() : null; }
  public BValue getDefaultValue() { return def; }

  final BValue def;
}
