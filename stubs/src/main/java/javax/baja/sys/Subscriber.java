// Stand-in for the host API (javax.baja.sys.Subscriber): keeps components subscribed (subscribed/unsubscribed
// callbacks); no events are dispatched.
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;

public class Subscriber {
  public Subscriber() {}
  public void subscribe(BComponent c) { subscribe(new BComponent[] { c }, 0, null); }
  public void subscribe(BComponent c, int depth, Context cx) { subscribe(new BComponent[] { c }, depth, cx); }

  public synchronized void subscribe(BComponent[] cs, int depth, Context cx) {
    for (BComponent c : cs) {
      c.subscribe(depth);
      subs.add(new Object[] { c, depth });
    }
  }

  public synchronized void unsubscribe(BComponent c) {
    for (int i = subs.size() - 1; i >= 0; i--) {
      if (subs.get(i)[0] == c) c.unsubscribe((Integer) subs.remove(i)[1]);
    }
  }

  public synchronized void unsubscribeAll() {
    for (Object[] s : subs) ((BComponent) s[0]).unsubscribe((Integer) s[1]);
    subs.clear();
  }

  /**
   * Nothing in this stub ever calls this method, because the stub dispatches no events. In
   * Niagara, the framework calls it with each event of the components it keeps subscribed.
   */
  public void event(BComponentEvent e) {}

  private final List<Object[]> subs = new ArrayList<>();
}
