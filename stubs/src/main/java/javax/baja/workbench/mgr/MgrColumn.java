// Stand-in for the host API (javax.baja.workbench.mgr.MgrColumn): a manager table column: cell value, cell text, cell editor, write-back.
package javax.baja.workbench.mgr;

import javax.baja.naming.SlotPath;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/** Flags: 1 editable, 2 unseen (hidden until shown), 4 read-only. */
public abstract class MgrColumn {
  public MgrColumn() { this(null, 0); }
  MgrColumn(String name, int flags) { this.name = name; this.flags = flags; }

  public String getDisplayName() { return name; }
  /** The cell value of a row (a component). */
  public Object get(Object row) { return null; }

  public String toDisplayString(Object row, Object value, Context cx) {
    if (value == null) return "";
    return value instanceof BObject ? ((BObject) value).toString(cx) : value.toString();
  }

  /** A field editor for the cell of the rows, made for the cell value and the slot facets. */
  public BWbEditor toEditor(MgrEditRow[] rows, int colIndex, BWbEditor currentEditor) {
    BValue v = rows[0].getCell(colIndex);
    Context cx = withFacets(rows[0].getManager().getCurrentContext(), facets(rows[0].getTarget()));
    BWbFieldEditor fe = BWbFieldEditor.makeFor(v, cx);
    if (currentEditor != null && currentEditor.getClass() == fe.getClass()) fe = (BWbFieldEditor) currentEditor;
    fe.loadValue(v, cx);
    fe.setReadonly(isReadonly());
    return fe;
  }

  public boolean isReadonly() { return (flags & 1) == 0 || (flags & 4) != 0; }

  BFacets facets(BComponent row) { return null; }
  /** Writes an edited cell back to the row's component. */
  void save(BComponent row, BValue v, Context cx) {}

  /** The context with the slot facets added, if there are any. */
  static Context withFacets(Context cx, BFacets f) { return f == null || f.isNull() ? cx : new BasicContext(cx, f); }
  static String friendly(Property p) {
    String s = p.getDisplayName(null);
    return s != null ? s : TextUtil.toFriendly(p.getName());
  }

  protected int flags;
  private final String name;

  public static class Prop extends MgrColumn {
    protected Property[] props;
    public Prop(Property p) { this(p, 1); }
    public Prop(Property p, int flags) { super(null, flags); props = new Property[] { p }; }
    public String getDisplayName() { return friendly(props[0]); }
    public Object get(Object row) { return ((BComplex) row).get(props[0]); }
    public String toDisplayString(Object row, Object value, Context cx) {
      BFacets f = row instanceof BComplex ? ((BComplex) row).getSlotFacets(props[0]) : null;
      return super.toDisplayString(row, value, withFacets(cx, f));
    }
    BFacets facets(BComponent row) { return row.getSlotFacets(props[0]); }
    void save(BComponent row, BValue v, Context cx) { row.set(props[0], v, cx); }
  }

  /** A property reached through a chain of properties. */
  public static class PropPath extends MgrColumn {
    public PropPath(Property[] path, int flags) { this(null, path, flags); }
    public PropPath(String name, Property[] path, int flags) { super(name, flags); this.path = path; }
    public String getDisplayName() { return super.getDisplayName() != null ? super.getDisplayName() : friendly(path[path.length - 1]); }
    public Object get(Object row) {
      BComplex c = owner(row);
      return c == null ? null : c.get(path[path.length - 1]);
    }
    private BComplex owner(Object row) {
      BComplex c = (BComplex) row;
      for (int i = 0; i < path.length - 1 && c != null; i++) {
        BValue v = c.get(path[i]);
        c = v instanceof BComplex ? (BComplex) v : null;
      }
      return c;
    }
    BFacets facets(BComponent row) { BComplex c = owner(row); return c == null ? null : c.getSlotFacets(path[path.length - 1]); }
    void save(BComponent row, BValue v, Context cx) { owner(row).set(path[path.length - 1], v, cx); }
    private final Property[] path;
  }

  /** The row's (unescaped) name; saving renames the row. */
  public static class Name extends MgrColumn {
    public Name() { this(1); }
    public Name(int flags) { super("Name", flags); }
    public Object get(Object row) { return BString.make(SlotPath.unescape(((BComplex) row).getName())); }
    void save(BComponent row, BValue v, Context cx) {
      String name = SlotPath.escape(v.toString());
      if (!name.equals(row.getName())) ((BComponent) row.getParent()).rename(row.getPropertyInParent(), name);
    }
  }

  /** The row's slot path. */
  public static class Path extends MgrColumn {
    public Path(int flags) { super("Path", flags & ~1); }
    public Object get(Object row) { return ((BComponent) row).getSlotPathOrd(); }
  }

  /** The row's type. */
  public static class Type extends MgrColumn {
    public Type() { this(0); }
    public Type(int flags) { super("Type", flags & ~1); }
    public Object get(Object row) { return ((BObject) row).getType(); }
    public String toDisplayString(Object row, Object value, Context cx) {
      return value == null ? "" : ((javax.baja.sys.Type) value).getDisplayName(cx);
    }
  }

  /** The row's own text. */
  public static class ToString extends MgrColumn {
    public ToString(String name, int flags) { super(name, flags & ~1); }
    public Object get(Object row) { return row; }
  }
}
