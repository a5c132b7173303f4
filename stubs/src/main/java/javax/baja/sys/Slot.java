// Stand-in for the host API (javax.baja.sys.Slot): a named slot with default flags and facets; frozen slots are
// static fields of a class, dynamic ones belong to one instance.
package javax.baja.sys;

import javax.baja.util.Lexicon;

public abstract class Slot {
  Slot() {}

  Slot(int flags, BFacets facets, boolean frozen) {
    this.flags = flags;
    this.facets = facets;
    this.frozen = frozen;
  }

  public String getName() { return name; }

  /** Frozen: the lexicon text of the slot name, else its friendly form; dynamic: the unescaped name. */
  public String getDisplayName(Context cx) {
    if (!frozen) return javax.baja.naming.SlotPath.unescape(name);
    String friendly = javax.baja.nre.util.TextUtil.toFriendly(name);
    return declaringType == null ? friendly : Lexicon.make(declaringType.getModuleName()).get(name, friendly);
  }

  public int getDefaultFlags() { return flags; }
  public BFacets getFacets() { return facets != null ? facets : BFacets.NULL; }
  public boolean isFrozen() { return frozen; }
  public boolean isProperty() { return this instanceof Property; }
  public boolean isAction() { return this instanceof Action; }
  public Property asProperty() { return (Property) this; }
  public String toString() { return name; }

  String name;
  int flags;
  BFacets facets;
  boolean frozen;
  Type declaringType;
}
