// Stand-in for the host API (javax.baja.naming.BatchResolve): resolves several ords against one base; failures stay unresolved.
package javax.baja.naming;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

public class BatchResolve {
  public BatchResolve(BOrd[] ords) { this.ords = ords.clone(); targets = new OrdTarget[ords.length]; }
  public void resolve(BObject base) { resolve(base, null); }
  public void resolve(BObject base, Context cx) {
    for (int i = 0; i < ords.length; i++) {
      try { targets[i] = ords[i].resolve(base, cx); }
      catch (RuntimeException e) { targets[i] = null; }
    }
  }
  public int size() { return ords.length; }
  public boolean isResolved(int index) { return targets[index] != null; }
  /** The target, or null when that ord did not resolve. */
  public OrdTarget getTarget(int index) { return targets[index]; }
  /** The components of the resolved targets, in ord order (unresolved ones left out). */
  public BComponent[] getTargetComponents() {
    List<BComponent> list = new ArrayList<>();
    for (OrdTarget t : targets) if (t != null && t.getComponent() != null) list.add(t.getComponent());
    return list.toArray(new BComponent[0]);
  }
  /** The resolved objects, in ord order (unresolved ones left out). */
  public BObject[] getTargets() {
    List<BObject> list = new ArrayList<>();
    for (OrdTarget t : targets) if (t != null) list.add(t.get());
    return list.toArray(new BObject[0]);
  }

  private final BOrd[] ords;
  private final OrdTarget[] targets;
}
