// Stand-in for the host API (javax.baja.workbench.mgr.MgrTypeInfo): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class MgrTypeInfo {
  public MgrTypeInfo() {}
  public static MgrTypeInfo make(Type t) { return null; }
  public static MgrTypeInfo[] makeArray(Type t) { return null; }
  public BComponent newInstance() throws Exception { return null; }
}
