// Stand-in for the host API (javax.baja.naming.OrdTarget): the object an ord resolved to, with the chain of targets before it.
package javax.baja.naming;

import java.net.URL;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

public class OrdTarget {
  public OrdTarget() { this(null, (BObject) null); }
  /** A target holding {@code object}, reached from {@code base} (null for the first); it keeps the base's context. */
  public OrdTarget(OrdTarget base, BObject object) {
    this.base = base;
    this.object = object;
    this.cx = base == null ? null : base.cx;
  }
  /** A target for a module resource (module: scheme); it holds the resource as a read-only file. */
  public OrdTarget(OrdTarget base, URL resource) { this(base, javax.baja.file.BFile.make(null, resource)); this.resource = resource; }

  public BObject get() { return object; }
  /** The object if it is a component, else the component that holds it, else the base's component. */
  public BComponent getComponent() {
    for (BObject o = object; o != null; o = ((BComplex) o).getParent()) {
      if (o instanceof BComponent) return (BComponent) o;
      if (!(o instanceof BComplex)) break;
    }
    return base == null ? null : base.getComponent();
  }
  /** The ord resolved up to this target. */
  public BOrd getOrd() { return ord; }
  public OrdTarget getBaseOrdTarget() { return base; }
  public URL getResource() { return resource; }
  /** The default user may read, write and invoke everything. */
  public boolean canRead() { return true; }
  public boolean canWrite() { return true; }
  public boolean canInvoke() { return true; }
  /** The context the ord was resolved with. */
  public Context getBase() { return cx; }
  public String toString() { return ord != null ? ord.toString() : String.valueOf(object); }

  OrdTarget init(BOrd ord, Context cx) { this.ord = ord; this.cx = cx; return this; }

  private final OrdTarget base;
  private final BObject object;
  private URL resource;
  private BOrd ord;
  private Context cx;
}
