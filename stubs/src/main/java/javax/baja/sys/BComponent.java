// Stand-in for the host API (javax.baja.sys.BComponent): a complex with dynamic slots, a life cycle (mounted with a
// handle, started/stopped), callbacks, actions dispatched to do<Name> by reflection, topics fired along links.
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.baja.agent.AgentList;
import javax.baja.agent.BPxView;
import javax.baja.space.BComponentSpace;
import javax.baja.nav.BINavNode;
import javax.baja.naming.BOrd;
import javax.baja.util.IFuture;
import javax.baja.spy.SpyWriter;

public class BComponent extends BComplex implements BINavNode {
  public BComponent() {}

  public static final Type TYPE = Sys.loadType(BComponent.class);

  protected static Action newAction(int flags, BValue def, BFacets facets) { return new Action(flags, def, facets); }
  protected static Action newAction(int flags, BFacets facets) { return new Action(flags, null, facets); }
  protected static Topic newTopic(int flags, BFacets facets) { return new Topic(flags, facets); }

////////////////////////////////////////////////////////////////
// Dynamic slots
////////////////////////////////////////////////////////////////

  public Property add(String name, BValue v) { return add(name, v, 0, null, null); }
  public Property add(String name, BValue v, Context cx) { return add(name, v, 0, null, cx); }
  public Property add(String name, BValue v, int flags) { return add(name, v, flags, null, null); }
  public Property add(String name, BValue v, int flags, Context cx) { return add(name, v, flags, null, cx); }

  /** Adds a dynamic property; a null name or one ending in "?" is made unique (step, step1, step2...). */
  public Property add(String name, BValue v, int flags, BFacets facets, Context cx) {
    if (v == null) throw new NullPointerException("null value");
    if (v instanceof BComponent && !((BComponent) v).isParentLegal(this))
      throw new IllegalArgumentException(v.getType() + " cannot be a child of " + getType());
    Property p = new Property(flags, v, facets, false);
    synchronized (this) {
      // Names are not checked for legal characters here, while Niagara rejects an invalid slot
      // name with IllegalNameException.
      String base = name == null ? v.getType().getTypeName() : name.endsWith("?") ? name.substring(0, name.length() - 1) : null;
      if (base != null) {
        name = base;
        for (int i = 1; getSlot(name) != null; i++) name = base + i;
      } else if (getSlot(name) != null) {
        throw new IllegalArgumentException("Duplicate slot name: " + name);
      }
      addSlot(p, name, v);
    }
    if (v instanceof BComplex) attach((BComplex) v, cx);
    added(p, cx);
    return p;
  }

  public void remove(Property p) { remove(p, null); }
  public void remove(String name) { remove(getProperty(name)); }

  public void remove(BValue v) {
    if (v instanceof BComplex && ((BComplex) v).parent == this) remove(((BComplex) v).propInParent);
    else throw new IllegalArgumentException("Not a child: " + v);
  }

  public void remove(Property p, Context cx) {
    Property s = (Property) require(p);
    if (s.frozen) throw new IllegalArgumentException("Cannot remove frozen slot " + s);
    BValue old = get(s);
    if (old instanceof BComplex) detach((BComplex) old);
    removeSlot(s);
    synchronized (links) { links.removeIf(l -> l.target == old); }
    removed(s, old, cx);
  }

  public void removeAll() {
    for (Property p : getDynamicPropertiesArray()) remove(p);
  }

  public void rename(Property p, String newName) {
    Property s = (Property) require(p);
    if (s.frozen) throw new IllegalArgumentException("Cannot rename frozen slot " + s);
    String old;
    synchronized (this) {
      if (getSlot(newName) != null) throw new IllegalArgumentException("Duplicate slot name: " + newName);
      old = s.name;
      s.name = newName;
    }
    renamed(s, old, null);
  }

  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> cls) {
    List<T> l = new ArrayList<>();
    for (Property p : getPropertiesArray()) {
      BValue v = get(p);
      if (cls.isInstance(v)) l.add((T) v);
    }
    return l.toArray((T[]) java.lang.reflect.Array.newInstance(cls, l.size()));
  }

////////////////////////////////////////////////////////////////
// Life cycle
////////////////////////////////////////////////////////////////

  /** A child put under a mounted or running component is mounted and started with its subtree. */
  void attach(BComplex child, Context cx) {
    if (space != null) forComponents(child, c -> c.mount(space));
    if (running) forComponents(child, BComponent::start);
  }

  void detach(BComplex child) {
    forComponents(child, BComponent::stop);
    forComponents(child, BComponent::unmount);
    super.detach(child);
  }

  void fireChanged(Property p, Context cx) { changed(p, cx); }

  /** Runs f on c if it is a component, or on the components inside a struct. */
  static void forComponents(BComplex c, Consumer<BComponent> f) {
    if (c instanceof BComponent) f.accept((BComponent) c);
    else forChildren(c, f);
  }

  /** Runs f on the components held in c's properties (through structs). */
  private static void forChildren(BComplex c, Consumer<BComponent> f) {
    for (Property p : c.getPropertiesArray()) if (c.get(p) instanceof BComplex) forComponents((BComplex) c.get(p), f);
  }

  /** Mounts this subtree in a component space (assigns handles). Stand-in internals, used by BStation. */
  public void mount(BComponentSpace sp) {
    if (space == null) {
      space = sp;
      handle = sp.register(this);
    }
    forChildren(this, c -> c.mount(sp));
  }

  void unmount() {
    forChildren(this, BComponent::unmount);
    if (space != null) space.unregister(handle);
    space = null;
    handle = null;
  }

  /** Starts this subtree, parents before children. Stand-in internals, used by BStation. */
  public void start() {
    if (!running) {
      running = true;
      try {
        started();
      } catch (Exception e) {
        LOG.log(Level.WARNING, "started() failed on " + toPathString(), e);
      }
    }
    forChildren(this, BComponent::start);
  }

  /** Stops this subtree, children before parents. Stand-in internals, used by BStation. */
  public void stop() {
    forChildren(this, BComponent::stop);
    if (running) {
      running = false;
      try {
        stopped();
      } catch (Exception e) {
        LOG.log(Level.WARNING, "stopped() failed on " + toPathString(), e);
      }
    }
  }

  public Space getSpace() { return space; }
  public BComponentSpace getComponentSpace() { return space; }
  public BOrd getHandleOrd() { return handle == null ? null : BOrd.make("h:" + handle); }
  public BOrd getSlotPathOrd() { return BOrd.make("slot:" + toPathString()); }
  public BOrd getAbsoluteOrd() { return BOrd.make("station:|slot:" + toPathString()); }
  public BOrd getNavOrd() { return getAbsoluteOrd(); }
  public boolean isComponentReadonly() { return false; }
  public boolean isMounted() { return space != null; }
  public boolean isRunning() { return running; }
  public boolean isSubscribed() { return subscribers > 0; }
  public BComponent asComponent() { return this; }

  /** Subscribes for a short while; the subscription ends on a Clock timer. */
  public void lease() { lease(0); }

  public void lease(int depth) {
    subscribe(depth);
    Clock.TIMER.schedule(new java.util.TimerTask() {
      public void run() { unsubscribe(depth); }
    }, LEASE_MILLIS);
  }

  void subscribe(int depth) {
    boolean first;
    synchronized (this) { first = subscribers++ == 0; }
    if (first && running) subscribed();
    if (depth > 0) for (BComponent c : getChildren(BComponent.class)) c.subscribe(depth - 1);
  }

  void unsubscribe(int depth) {
    boolean last;
    synchronized (this) { last = subscribers > 0 && --subscribers == 0; }
    if (last && running) unsubscribed();
    if (depth > 0) for (BComponent c : getChildren(BComponent.class)) c.unsubscribe(depth - 1);
  }

////////////////////////////////////////////////////////////////
// Actions and topics
////////////////////////////////////////////////////////////////

  /** Runs the action's handler do<Name>([arg,] Context), then the actions linked to it. */
  public BValue invoke(Action a, BValue arg, Context cx) {
    Action s = (Action) require(a);
    if (arg == null && s.paramDefault != null) arg = s.paramDefault.newCopy();
    Method m = handler(getClass(), "do" + Character.toUpperCase(s.name.charAt(0)) + s.name.substring(1), s.paramDefault != null ? 2 : 1);
    BValue result = null;
    if (m != null) {
      try {
        Object r = m.getParameterCount() == 2 ? m.invoke(this, arg, cx)
          : m.getParameterCount() == 1 ? m.invoke(this, m.getParameterTypes()[0] == Context.class ? cx : arg)
          : m.invoke(this);
        result = r instanceof BValue ? (BValue) r : null;
      } catch (InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        throw new RuntimeException(t);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    propagate(s, arg, cx);
    return result;
  }

  /** The handler method: preferably with the parameter count the action takes ([arg,] Context). */
  private static Method handler(Class<?> cls, String name, int count) {
    return HANDLERS.computeIfAbsent(cls.getName() + "." + name, k -> {
      Method any = null;
      for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
        for (Method m : c.getDeclaredMethods()) {
          if (!m.getName().equals(name) || m.getParameterCount() > 2) continue;
          m.setAccessible(true);
          if (m.getParameterCount() == count) return Optional.of(m);
          if (any == null) any = m;
        }
      }
      return Optional.ofNullable(any);
    }).orElse(null);
  }

  /** Runs invoke on another thread. */
  public IFuture post(Action a, BValue arg, Context cx) {
    EXEC.execute(() -> {
      try {
        invoke(a, arg, cx);
      } catch (RuntimeException e) {
        LOG.log(Level.WARNING, "Action " + a + " failed on " + toPathString(), e);
      }
    });
    return null;
  }

  /** Posts the action if it is async, else invokes it. */
  void run(Action a, BValue arg, Context cx) {
    if ((getFlags(a) & Flags.ASYNC) != 0) post(a, arg, cx);
    else invoke(a, arg, cx);
  }

  /** Sends the event to the actions linked to the topic. */
  public void fire(Topic t, BValue ev, Context cx) { propagate(require(t), ev, cx); }

  private void propagate(Slot source, BValue v, Context cx) {
    List<BLink> l;
    synchronized (links) { l = new ArrayList<>(links); }
    for (BLink k : l) {
      if (k.sourceSlot != source && !k.sourceSlot.getName().equals(source.getName())) continue;
      // Only links into actions are run, and property changes are never sent along links here; in
      // Niagara a link into a property copies the source value on each change.
      if (!(k.targetSlot instanceof Action)) continue;
      try {
        k.target.run((Action) k.targetSlot, v, cx);
      } catch (RuntimeException e) {
        LOG.log(Level.WARNING, "Link from " + source + " failed", e);
      }
    }
  }

  /** Links sourceSlot of source to targetSlot of this component. */
  public void linkTo(BComponent source, Slot sourceSlot, Slot targetSlot) { linkTo(null, source, sourceSlot, targetSlot); }

  public void linkTo(String name, BComponent source, Slot sourceSlot, Slot targetSlot) {
    BLink k = new BLink(this, sourceSlot, require(targetSlot));
    synchronized (source.links) { source.links.add(k); }
    synchronized (inLinks) { inLinks.add(k); }
  }

  /** The links into targetSlot of this component. */
  public BLink[] getLinks(Slot targetSlot) {
    synchronized (inLinks) { return inLinks.stream().filter(k -> k.targetSlot.getName().equals(targetSlot.getName())).toArray(BLink[]::new); }
  }

////////////////////////////////////////////////////////////////
// Callbacks
////////////////////////////////////////////////////////////////

  public void started() throws Exception {}
  public void stopped() throws Exception {}
  public void changed(Property p, Context cx) {}
  public void added(Property p, Context cx) {}
  public void removed(Property p, BValue oldValue, Context cx) {}
  public void renamed(Property p, String oldName, Context cx) {}
  public void subscribed() {}
  public void unsubscribed() {}
  public boolean isParentLegal(BComponent parent) { return true; }

////////////////////////////////////////////////////////////////
// Agents, nav, spy
////////////////////////////////////////////////////////////////

  /** The px views held in properties that name a px file (by slot name; first, in slot order), then the agents of the type. */
  public AgentList getAgents(Context cx) {
    AgentList list = super.getAgents(cx);
    Property[] ps = getPropertiesArray();
    for (int i = ps.length - 1; i >= 0; i--) {
      if (get(ps[i]) instanceof BPxView v && !v.getPxFile().isNull()) { list.addView(ps[i].getName(), v); list.toTop(ps[i].getName()); }
    }
    return list;
  }

  public BINavNode[] getNavChildren() { return getChildren(BComponent.class); }
  public String getNavName() { return getName(); }

  public void spy(SpyWriter out) throws Exception {
    out.startProps("Properties");
    for (Property p : getPropertiesArray()) out.prop(p.getName(), String.valueOf(get(p)));
    out.endProps();
  }

  static final Logger LOG = Logger.getLogger("baja.sys");
  private static final long LEASE_MILLIS = 20000;
  private static final Map<String, Optional<Method>> HANDLERS = new ConcurrentHashMap<>();
  private static final ExecutorService EXEC = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "post");
    t.setDaemon(true);
    return t;
  });

  private volatile BComponentSpace space;
  private volatile String handle;
  private volatile boolean running;
  private int subscribers;
  private final List<BLink> links = new ArrayList<>();
  private final List<BLink> inLinks = new ArrayList<>();
}
