// Stand-in for the host API (javax.baja.sys.Subscriber): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public class Subscriber {
  public Subscriber() {}
  public void subscribe(BComponent c) {}
  public void subscribe(BComponent c, int depth, Context cx) {}
  public void subscribe(BComponent[] c, int depth, Context cx) {}
  public void unsubscribe(BComponent c) {}
  public void unsubscribeAll() {}
  public void event(BComponentEvent e) {}
}
