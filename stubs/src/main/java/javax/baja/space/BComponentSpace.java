// Stand-in for the host API (javax.baja.space.BComponentSpace): the station's component tree; gives out handles and
// finds components by handle.
package javax.baja.space;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.baja.sys.BComponent;
import javax.baja.sys.Space;

public class BComponentSpace extends Space {
  public BComponentSpace() {}

  public BComponentSpace(BComponent root) { this.root = root; }

  public void sync() throws Exception {}
  public BComponent getRootComponent() { return root; }
  public boolean isProxyComponentSpace() { return false; }

  /** The mounted component with this handle, or null. */
  public BComponent findByHandle(String handle) { return handle == null ? null : byHandle.get(handle); }

  /** Gives a mounted component its handle. */
  public String register(BComponent c) {
    String h = Integer.toHexString(next.incrementAndGet());
    byHandle.put(h, c);
    return h;
  }

  public void unregister(String handle) {
    if (handle != null) byHandle.remove(handle);
  }

  private BComponent root;
  private final Map<String, BComponent> byHandle = new ConcurrentHashMap<>();
  private final AtomicInteger next = new AtomicInteger();
}
