// Stand-in for the host API (javax.baja.naming.BOrd): "scheme:body|scheme:body..." resolved query by query; core schemes here,
// history/bql/file/view schemes found by reflection (OrdScheme).
package javax.baja.naming;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.file.FilePath;
import javax.baja.space.BComponentSpace;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOrd extends BSimple {
  public BOrd() { this("null"); }
  private BOrd(String s) { this.s = s; }
  public static final BOrd NULL = new BOrd("null");
  public static final BOrd DEFAULT = NULL;
  public static BOrd make(String s) { return s == null || s.trim().isEmpty() || s.trim().equals("null") ? NULL : new BOrd(s.trim()); }
  /** {@code base|child}; a null part is left out. */
  public static BOrd make(BOrd base, BOrd child) {
    if (base == null || base.isNull()) return child == null ? NULL : child;
    return child == null || child.isNull() ? base : new BOrd(base.s + "|" + child.s);
  }
  public static BOrd make(BOrd base, String child) { return make(base, make(child)); }
  public static BOrd make(FilePath path) { return make("file:" + path.getBody()); }
  public boolean isNull() { return s.equals("null"); }

  public BObject get() { return resolve().get(); }
  public BObject get(BObject base) { return resolve(base).get(); }
  public BObject get(BObject base, Context cx) { return resolve(base, cx).get(); }
  public OrdTarget resolve() { return resolve(null, null); }
  public OrdTarget resolve(BObject base) { return resolve(base, null); }
  /** Resolves each query against the target of the one before; the first against {@code base} (none: the local host). */
  public OrdTarget resolve(BObject base, Context cx) {
    if (isNull()) throw new UnresolvedException("null ord");
    OrdTarget t = new OrdTarget(null, base == null ? BLocalHost.INSTANCE : base).init(null, cx);
    BOrd sofar = NULL;
    for (OrdQuery q : parse()) {
      OrdTarget next = resolve(t, q.getScheme(), q.getBody(), cx);
      if (next == null) throw new UnresolvedException(this + " at " + q.getScheme() + ":" + q.getBody());
      sofar = make(sofar, make(q.toString()));
      t = next.init(sofar, cx);
    }
    return t;
  }

  /** The queries: split at each '|' outside single quotes, scheme before the first ':'. */
  public OrdQuery[] parse() {
    List<OrdQuery> list = new ArrayList<>();
    if (isNull()) return new OrdQuery[0];
    boolean quoted = false;
    int start = 0;
    for (int i = 0; i <= s.length(); i++) {
      if (i < s.length() && s.charAt(i) == '\'') quoted = !quoted;
      if (i == s.length() || (!quoted && s.charAt(i) == '|')) {
        String q = s.substring(start, i).trim();
        if (!q.isEmpty()) {
          int c = q.indexOf(':');
          list.add(c < 0 ? new Query(q, "") : new Query(q.substring(0, c), q.substring(c + 1)));
        }
        start = i + 1;
      }
    }
    return list.toArray(new OrdQuery[0]);
  }

  /** Drops the queries that a later absolute query (local, station, h, absolute slot) makes useless; joins slot paths. */
  public BOrd normalize() {
    List<OrdQuery> out = new ArrayList<>();
    for (OrdQuery q : parse()) {
      String sc = q.getScheme();
      if (sc.equals("local")) out.clear();
      else if (sc.equals("station")) dropBack(out, "station", "slot", "h");
      else if (sc.equals("h") || (sc.equals("slot") && q.getBody().startsWith("/"))) dropBack(out, "slot", "h");
      else if (sc.equals("slot") && !out.isEmpty() && out.get(out.size() - 1).getScheme().equals("slot")) {
        OrdQuery prev = out.remove(out.size() - 1);
        String b = prev.getBody();
        q = new Query("slot", b + (b.endsWith("/") || b.isEmpty() ? "" : "/") + q.getBody());
      }
      out.add(q);
    }
    return join(out);
  }
  private static void dropBack(List<OrdQuery> out, String... schemes) {
    while (!out.isEmpty() && List.of(schemes).contains(out.get(out.size() - 1).getScheme())) out.remove(out.size() - 1);
  }
  /** The ord without its leading local: query. */
  public BOrd relativizeToHost() {
    OrdQuery[] qs = parse();
    if (qs.length == 0 || !qs[0].getScheme().equals("local")) return this;
    return join(List.of(qs).subList(1, qs.length));
  }
  private static BOrd join(List<OrdQuery> qs) {
    StringBuilder sb = new StringBuilder();
    for (OrdQuery q : qs) sb.append(sb.length() > 0 ? "|" : "").append(q);
    return make(sb.toString());
  }

  public String encodeToString() { return s; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return s; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOrd.class);

////////////////////////////////////////////////////////////////
// Schemes
////////////////////////////////////////////////////////////////

  private static final Map<String, String> SCHEMES = Map.of(
    "history", "javax.baja.history.HistoryScheme",
    "bql", "com.tridium.query.BqlScheme",
    "file", "javax.baja.file.FileScheme",
    "view", "javax.baja.naming.ViewScheme");
  private static final Map<String, OrdScheme> LOADED = new ConcurrentHashMap<>();

  private static OrdTarget resolve(OrdTarget base, String scheme, String body, Context cx) {
    switch (scheme) {
      // Here local: goes straight to the station, or to the root of a component space, whereas in
      // the real API local: gives the local host and station: reaches the station.
      case "local":
      case "station": // against a component space (e.g. a query engine's): that space's root
        return new OrdTarget(base, base.get() instanceof BComponentSpace ? ((BComponentSpace) base.get()).getRootComponent() : station());
      case "slot":
        return new OrdTarget(base, slot(body.startsWith("/") ? spaceRoot(base) : base.get() instanceof BComplex ? (BComplex) base.get() : startComponent(base), body));
      case "h": {
        BComponent root = spaceRoot(base);
        BComponentSpace space = root.getComponentSpace();
        BComponent c = space == null ? null : space.findByHandle(body);
        if (c == null) throw new UnresolvedException("no handle " + body);
        return new OrdTarget(base, c);
      }
      case "service":
        try { return new OrdTarget(base, (BObject) Sys.getService(Sys.getType(body))); }
        catch (RuntimeException e) { throw new UnresolvedException("service:" + body, e); }
      case "module": {
        String path = body.startsWith("//") ? body.substring(2) : body;
        URL url = Sys.loader().getResource(path);
        if (url == null) url = BOrd.class.getClassLoader().getResource(path);
        if (url == null) throw new UnresolvedException("no module resource " + path);
        // The target here is a resource URL; the real module scheme resolves to a file object
        // inside the module.
        return new OrdTarget(base, url);
      }
      default:
        return scheme(scheme).resolve(base, body, cx);
    }
  }

  private static OrdScheme scheme(String scheme) {
    OrdScheme s = LOADED.get(scheme);
    if (s != null) return s;
    String cls = SCHEMES.get(scheme);
    // Any scheme that is neither built in above nor in SCHEMES fails here, unlike the real BOrd,
    // which finds the schemes of every installed module.
    if (cls == null) throw new UnresolvedException("unknown ord scheme " + scheme);
    try { s = (OrdScheme) Class.forName(cls).getConstructor().newInstance(); }
    catch (ReflectiveOperationException | LinkageError e) { throw new UnresolvedException("ord scheme " + scheme + " not available", e); }
    LOADED.put(scheme, s);
    return s;
  }

  private static BComponent station() {
    BComponent st = Sys.getStation();
    if (st == null) throw new UnresolvedException("no station is running");
    return st;
  }
  /** The component a relative path starts from: the base's component, or the station when the base has none. */
  private static BComponent startComponent(OrdTarget base) {
    BComponent c = base.getComponent();
    return c != null ? c : station();
  }
  /** The root of the base component's space, or the station. */
  private static BComponent spaceRoot(OrdTarget base) {
    BComponent c = base.getComponent();
    BComponentSpace space = c == null ? null : c.getComponentSpace();
    BComponent root = space == null ? null : space.getRootComponent();
    return root != null ? root : station();
  }
  /** Walks "/"-separated (escaped) slot names from {@code from}; ".." goes to the parent. */
  private static BObject slot(BComplex from, String path) {
    BObject cur = from;
    for (String name : path.split("/")) {
      if (name.isEmpty()) continue;
      BValue next = !(cur instanceof BComplex) ? null : name.equals("..") ? ((BComplex) cur).getParent() : ((BComplex) cur).get(name);
      if (next == null) throw new UnresolvedException("slot:" + path + " (no " + name + ")");
      cur = next;
    }
    return cur;
  }

  private static final class Query implements OrdQuery {
    Query(String scheme, String body) { this.scheme = scheme; this.body = body; }
    public String getScheme() { return scheme; }
    public String getBody() { return body; }
    public String toString() { return scheme + ":" + body; }
    private final String scheme, body;
  }

  private final String s;
}
