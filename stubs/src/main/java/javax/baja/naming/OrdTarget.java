// Stand-in for the host API (javax.baja.naming.OrdTarget): signatures only, bodies to be filled where a job reaches them.
package javax.baja.naming;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

public class OrdTarget {
  public OrdTarget() {}
  public BObject get() { return null; }
  public BComponent getComponent() { return null; }
  public BOrd getOrd() { return null; }
  public OrdTarget getBaseOrdTarget() { return null; }
  public boolean canRead() { return false; }
  public boolean canWrite() { return false; }
  public boolean canInvoke() { return false; }
  public Context getBase() { return null; }
}
