// Stand-in for the host API (javax.baja.sys.BComplex): a value made of slots; frozen slots are the static
// Property/Action/Topic fields of the class and its supertypes, dynamic ones are added per instance.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BComplex extends BValue {
  public BComplex() {}

////////////////////////////////////////////////////////////////
// Frozen slots
////////////////////////////////////////////////////////////////

  protected static Property newProperty(int flags, BValue def, BFacets facets) { return new Property(flags, def, facets, true); }
  protected static Property newProperty(int flags, boolean def, BFacets facets) { return newProperty(flags, BBoolean.make(def), facets); }
  protected static Property newProperty(int flags, int def, BFacets facets) { return newProperty(flags, BInteger.make(def), facets); }
  protected static Property newProperty(int flags, long def, BFacets facets) { return newProperty(flags, BLong.make(def), facets); }
  protected static Property newProperty(int flags, float def, BFacets facets) { return newProperty(flags, BFloat.make(def), facets); }
  protected static Property newProperty(int flags, double def, BFacets facets) { return newProperty(flags, BDouble.make(def), facets); }
  protected static Property newProperty(int flags, String def, BFacets facets) { return newProperty(flags, BString.make(def), facets); }

  /** The frozen slots of a class: static Slot fields, supertypes first, in declaration order. */
  static Slot[] frozenSlots(Class<?> c) {
    Slot[] r = FROZEN.get(c);
    if (r != null) return r;
    List<Slot> l = new ArrayList<>();
    Class<?> sup = c.getSuperclass();
    if (sup != null && BComplex.class.isAssignableFrom(sup)) l.addAll(Arrays.asList(frozenSlots(sup)));
    boolean complete = true;
    for (Field f : c.getDeclaredFields()) {
      if (!Modifier.isStatic(f.getModifiers()) || !Slot.class.isAssignableFrom(f.getType())) continue;
      Slot s;
      try {
        f.setAccessible(true);
        s = (Slot) f.get(null);
      } catch (ReflectiveOperationException | RuntimeException e) {
        continue;
      }
      if (s == null) { complete = false; continue; }  // class still initializing
      synchronized (s) {
        if (s.name == null) { s.name = f.getName(); s.declaringType = Sys.type(c); }
      }
      if (l.contains(s)) continue;
      int i = indexOf(l, s.name);
      if (i >= 0) l.set(i, s); else l.add(s);
    }
    r = l.toArray(new Slot[0]);
    if (complete) FROZEN.put(c, r);
    return r;
  }

  private static int indexOf(List<Slot> l, String name) {
    for (int i = 0; i < l.size(); i++) if (l.get(i).name.equals(name)) return i;
    return -1;
  }

  final void ensureSlots() {
    if (slots != null) return;
    synchronized (this) {
      if (slots != null) return;
      List<Slot> s = new ArrayList<>(Arrays.asList(frozenSlots(getClass())));
      values = new HashMap<>();
      for (Slot sl : s) {
        BValue d = sl instanceof Property ? ((Property) sl).def : null;
        if (d != null) put((Property) sl, d.newCopy());
      }
      slots = s;
    }
  }

  /**
   * The slot of this instance that p stands for: the same object, or the slot of the same name
   * (a frozen p only when declared on this type or a supertype, which a subclass may redeclare).
   */
  final Slot resolve(Slot p) {
    ensureSlots();
    if (p == null) return null;
    synchronized (this) {
      if (values.containsKey(p) || slots.contains(p)) return p;
    }
    return p.declaringType == null || getType().is(p.declaringType) ? getSlot(p.getName()) : null;
  }

  final Slot require(Slot p) {
    Slot s = resolve(p);
    if (s == null) throw new IllegalArgumentException("No slot " + p + " on " + getType());
    return s;
  }

  final synchronized List<Slot> slotList() {
    ensureSlots();
    return new ArrayList<>(slots);
  }

////////////////////////////////////////////////////////////////
// Get / set
////////////////////////////////////////////////////////////////

  public BValue get(Property p) {
    Slot s = require(p);
    synchronized (this) { return values.get(s); }
  }

  public BValue get(String name) {
    Slot s = getSlot(name);
    if (!(s instanceof Property)) return null;
    synchronized (this) { return values.get(s); }
  }

  public void set(Property p, BValue v) { set(p, v, null); }
  public void set(String name, BValue v) {
    Property p = getProperty(name);
    if (p == null) throw new IllegalArgumentException("No property " + name + " on " + getType());
    set(p, v, null);
  }

  public void set(Property p, BValue v, Context cx) {
    if (v == null) throw new NullPointerException("null value for " + p);
    Property s = (Property) require(p);
    BValue old = put(s, v);
    if (old != v) {
      if (old instanceof BComplex) detach((BComplex) old);
      if (v instanceof BComplex) attach((BComplex) v, cx);
    }
    fireChanged(s, cx);
  }

  /** Stores a value without callbacks; returns the old one. */
  final BValue put(Property s, BValue v) {
    synchronized (this) {
      if (v instanceof BComplex) {
        BComplex c = (BComplex) v;
        // Niagara throws AlreadyParentedException when the value already has another parent; this
        // stub throws IllegalStateException instead.
        if (c.parent != null && !(c.parent == this && c.propInParent == s)) throw new IllegalStateException(c.getType() + " is already parented");
        c.parent = this;
        c.propInParent = s;
      }
      return values.put(s, v);
    }
  }

  void attach(BComplex child, Context cx) {}
  void detach(BComplex child) {
    child.parent = null;
    child.propInParent = null;
  }

  void fireChanged(Property p, Context cx) {
    if (parent != null && propInParent != null) parent.fireChanged(propInParent, cx);
  }

  public boolean getBoolean(Property p) { return ((BBoolean) get(p)).getBoolean(); }
  public int getInt(Property p) { return (int) number(get(p)); }
  public long getLong(Property p) { return (long) number(get(p)); }
  public float getFloat(Property p) { return (float) number(get(p)); }
  public double getDouble(Property p) { return number(get(p)); }
  public String getString(Property p) {
    BValue v = get(p);
    return v instanceof BString ? ((BString) v).getString() : String.valueOf(v);
  }

  private static double number(BValue v) {
    if (v instanceof BInteger) return ((BInteger) v).getInt();
    if (v instanceof BLong) return ((BLong) v).getLong();
    if (v instanceof BDouble) return ((BDouble) v).getDouble();
    if (v instanceof BFloat) return ((BFloat) v).getFloat();
    throw new ClassCastException(v + " is not a number");
  }

  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }
  public void setInt(Property p, int v, Context cx) { set(p, BInteger.make(v), cx); }
  public void setLong(Property p, long v, Context cx) { set(p, BLong.make(v), cx); }
  public void setFloat(Property p, float v, Context cx) { set(p, BFloat.make(v), cx); }
  public void setDouble(Property p, double v, Context cx) { set(p, BDouble.make(v), cx); }
  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }

////////////////////////////////////////////////////////////////
// Tree and slots
////////////////////////////////////////////////////////////////

  public BComplex getParent() { return parent; }
  public String getName() { return propInParent != null ? propInParent.getName() : null; }

  public String getDisplayName(Context cx) {
    return propInParent != null ? propInParent.getDisplayName(cx) : getType().getDisplayName(cx);
  }

  public Property getPropertyInParent() { return propInParent; }

  public Property getProperty(String name) {
    Slot s = getSlot(name);
    return s instanceof Property ? (Property) s : null;
  }

  public Slot getSlot(String name) {
    if (name == null) return null;
    for (Slot s : slotList()) if (s.name.equals(name)) return s;
    return null;
  }

  public Property[] getPropertiesArray() {
    return slotList().stream().filter(s -> s instanceof Property).toArray(Property[]::new);
  }

  public Property[] getDynamicPropertiesArray() {
    return slotList().stream().filter(s -> s instanceof Property && !s.frozen).toArray(Property[]::new);
  }

  public BFacets getSlotFacets(Slot slot) {
    Slot s = resolve(slot);
    return (s != null ? s : slot).getFacets();
  }

  public int getFlags(Slot slot) {
    Slot s = require(slot);
    synchronized (this) {
      Integer f = flags != null ? flags.get(s) : null;
      return f != null ? f : s.flags;
    }
  }

  public void setFlags(Slot slot, int flags) { setFlags(slot, flags, null); }

  public void setFlags(Slot slot, int f, Context cx) {
    Slot s = require(slot);
    synchronized (this) {
      if (!s.frozen) s.flags = f;
      else {
        if (flags == null) flags = new HashMap<>();
        flags.put(s, f);
      }
    }
  }

  /** The slot path from the root, e.g. "/Services/TenantBillingService". */
  public String toPathString() {
    StringBuilder b = new StringBuilder();
    for (BComplex c = this; c.parent != null; c = c.parent) b.insert(0, "/" + c.getName());
    return b.length() == 0 ? "/" : b.toString();
  }

////////////////////////////////////////////////////////////////
// Copy and compare
////////////////////////////////////////////////////////////////

  /** A deep copy of the property values (dynamic ones with their flags and facets); "default on clone"
   * properties take their default. */
  public BValue newCopy(boolean exact) {
    BComplex copy;
    try {
      var ctor = getClass().getDeclaredConstructor();
      ctor.setAccessible(true);
      copy = (BComplex) ctor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot copy " + getType(), e);
    }
    copy.ensureSlots();
    for (Slot s : slotList()) {
      if (!(s instanceof Property)) continue;
      Property p = (Property) s;
      int f = getFlags(p);
      BValue v;
      synchronized (this) { v = values.get(p); }
      if (p.frozen && (f & Flags.DEFAULT_ON_CLONE) != 0) v = p.def;
      v = v == null ? null : v.newCopy(exact);
      Property cp = p.frozen ? p : copy.getProperty(p.name);
      if (cp == null || cp.frozen != p.frozen) {
        copy.addSlot(new Property(f, v, p.facets, false), p.name, v);
        continue;
      }
      BValue old = copy.values.get(cp);
      if (old instanceof BComplex) copy.detach((BComplex) old);
      copy.put(cp, v);
      if (copy.getFlags(cp) != f) copy.setFlags(cp, f);
    }
    return copy;
  }

  /** Appends a dynamic property slot holding v (no callbacks). */
  final void addSlot(Property p, String name, BValue v) {
    synchronized (this) {
      ensureSlots();
      p.name = name;
      slots.add(p);
      put(p, v);
    }
  }

  final void removeSlot(Slot p) {
    synchronized (this) {
      slots.remove(p);
      values.remove(p);
    }
  }

  public boolean equivalent(Object o) {
    if (o == null || o.getClass() != getClass()) return false;
    BComplex x = (BComplex) o;
    Property[] a = getPropertiesArray(), b = x.getPropertiesArray();
    if (a.length != b.length) return false;
    for (int i = 0; i < a.length; i++) {
      if (!a[i].name.equals(b[i].name)) return false;
      BValue va = get(a[i]), vb = x.get(b[i]);
      if (va == null ? vb != null : !va.equivalent(vb)) return false;
    }
    return true;
  }

  private static final Map<Class<?>, Slot[]> FROZEN = new ConcurrentHashMap<>();

  BComplex parent;
  Property propInParent;
  private volatile List<Slot> slots;
  private Map<Slot, BValue> values;
  private Map<Slot, Integer> flags;
}
