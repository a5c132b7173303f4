// Stand-in for the host API (javax.baja.sys.BComponent): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.agent.AgentList;
import javax.baja.space.BComponentSpace;
import javax.baja.nav.BINavNode;
import javax.baja.naming.BOrd;
import javax.baja.util.IFuture;
import javax.baja.spy.SpyWriter;

public class BComponent extends BComplex implements BINavNode {
  public BComponent() {}
  public Property add(String name, BValue v, Context cx) { return null; }
  public void rename(Property p, String newName) {}
  public Space getSpace() { return null; }
  protected static Action newAction(int flags, BValue def, BFacets facets) { return null; }
  protected static Action newAction(int flags, BFacets facets) { return null; }
  protected static Topic newTopic(int flags, BFacets facets) { return null; }
  public static final Type TYPE = null;
  public Property add(String name, BValue v) { return null; }
  public Property add(String name, BValue v, int flags) { return null; }
  public Property add(String name, BValue v, int flags, Context cx) { return null; }
  public Property add(String name, BValue v, int flags, BFacets facets, Context cx) { return null; }
  public void remove(Property p) {}
  public void remove(String name) {}
  public void remove(BValue v) {}
  public void removeAll() {}
  public <T> T[] getChildren(Class<T> cls) { return null; }
  public BComponentSpace getComponentSpace() { return null; }
  public BOrd getHandleOrd() { return null; }
  public BOrd getNavOrd() { return null; }
  public BOrd getSlotPathOrd() { return null; }
  public BOrd getAbsoluteOrd() { return null; }
  public boolean isComponentReadonly() { return false; }
  public boolean isMounted() { return false; }
  public boolean isRunning() { return false; }
  public boolean isSubscribed() { return false; }
  public void lease() {}
  public void lease(int depth) {}
  public BValue invoke(Action a, BValue arg, Context cx) { return null; }
  public IFuture post(Action a, BValue arg, Context cx) { return null; }
  public void fire(Topic t, BValue ev, Context cx) {}
  public void linkTo(BComponent source, Slot sourceSlot, Slot targetSlot) {}
  public void linkTo(String name, BComponent source, Slot sourceSlot, Slot targetSlot) {}
  public void started() throws Exception {}
  public void stopped() throws Exception {}
  public void changed(Property p, Context cx) {}
  public void renamed(Property p, String oldName, Context cx) {}
  public void subscribed() {}
  public void unsubscribed() {}
  public boolean isParentLegal(BComponent parent) { return false; }
  public AgentList getAgents(Context cx) { return null; }
  public BINavNode[] getNavChildren() { return null; }
  public void spy(SpyWriter out) throws Exception {}
  public String getNavName() { return null; }
}
