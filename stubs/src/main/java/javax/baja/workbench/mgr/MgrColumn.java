// Stand-in for the host API (javax.baja.workbench.mgr.MgrColumn): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.mgr;

import javax.baja.workbench.BWbEditor;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class MgrColumn {
  public MgrColumn() {}
  public String getDisplayName() { return null; }
  public Object get(Object row) { return null; }
  public String toDisplayString(Object row, Object value, Context cx) { return null; }
  public BWbEditor toEditor(MgrEditRow[] rows, int colIndex, BWbEditor currentEditor) { return null; }
  public boolean isReadonly() { return false; }
  public static class Prop extends MgrColumn {
    protected Property[] props;
    public Prop(Property p) {}
    public Prop(Property p, int flags) {}
  }
  public static class PropPath extends MgrColumn {
    public PropPath(Property[] path, int flags) {}
    public PropPath(String name, Property[] path, int flags) {}
  }
  public static class Name extends MgrColumn {
    public Name() {}
    public Name(int flags) {}
  }
  public static class Path extends MgrColumn {
    public Path(int flags) {}
  }
  public static class Type extends MgrColumn {
    public Type() {}
    public Type(int flags) {}
  }
  public static class ToString extends MgrColumn {
    public ToString(String name, int flags) {}
  }
}
