// Stand-in for the host API (javax.baja.naming.BatchResolve): signatures only, bodies to be filled where a job reaches them.
package javax.baja.naming;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

public class BatchResolve {
  public BatchResolve(BOrd[] ords) {}
  public void resolve(BObject base) {}
  public void resolve(BObject base, Context cx) {}
  public int size() { return 0; }
  public boolean isResolved(int index) { return false; }
  public OrdTarget getTarget(int index) { return null; }
  public BComponent[] getTargetComponents() { return null; }
  public BObject[] getTargets() { return null; }
}
