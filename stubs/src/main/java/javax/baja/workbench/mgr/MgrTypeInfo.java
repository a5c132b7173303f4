// Stand-in for the host API (javax.baja.workbench.mgr.MgrTypeInfo): a type a manager can create.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class MgrTypeInfo {
  public MgrTypeInfo() {}
  public static MgrTypeInfo make(Type t) {
    return new MgrTypeInfo() {
      public Type getType() { return t; }
    };
  }
  public static MgrTypeInfo[] makeArray(Type t) { return new MgrTypeInfo[] { make(t) }; }
  public abstract Type getType();
  public BComponent newInstance() throws Exception { return (BComponent) getType().getInstance(); }
}
