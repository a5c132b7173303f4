// Stand-in for the host API (javax.baja.sys.Sys): type registry read from every META-INF/module.types, the running
// station and its services, the auditor (which also writes the station's audit history) and the licence manager
// (which always refuses).
package javax.baja.sys;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.file.FilePath;
import javax.baja.history.BAuditRecord;
import javax.baja.license.FeatureNotLicensedException;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;

public final class Sys {
  private Sys() {}

  /** The type of the class; a complex type's frozen slots are named here, as its TYPE field is set. */
  public static Type loadType(Class<?> cls) {
    if (BComplex.class.isAssignableFrom(cls)) BComplex.frozenSlots(cls);
    return type(cls);
  }

  static Type type(Class<?> cls) { return TYPES.computeIfAbsent(cls, Type::new); }

  /** The type of "module:Name" as listed in a module.types file (the class is loaded, not initialized). */
  public static Type getType(String typeSpec) {
    String cls = registry().specToClass.get(typeSpec);
    if (cls == null) throw new IllegalArgumentException("Unknown type: " + typeSpec);
    try {
      return type(Class.forName(cls, false, loader()));
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unknown type: " + typeSpec, e);
    }
  }

  /** The running station, or null. */
  public static BStation getStation() { return station; }

  static void setStation(BStation s) { station = s; }

  /** The first service of that type in the running station (found while the station starts, too). */
  public static BIService getService(Type t) {
    BStation st = station;
    if (st != null) for (BIService s : st.services()) if (s.getType().is(t)) return s;
    throw new ServiceNotFoundException(String.valueOf(t));
  }

  public static Auditor getAuditor() { return AUDITOR; }

  /** The licence manager: it refuses every feature. */
  public static LicenseManager getLicenseManager() { return LICENSES; }

  private static final Auditor AUDITOR = ev -> {
    Auditor.EVENTS.add(ev);
    BAuditRecord.append(ev);
  };
  private static final LicenseManager LICENSES = (vendor, feature) -> {
    throw new FeatureNotLicensedException(vendor + ":" + feature + " is not licensed");
  };

////////////////////////////////////////////////////////////////
// Registry (stand-in internals)
////////////////////////////////////////////////////////////////

  static String moduleOf(Class<?> cls) {
    String m = registry().classToModule.get(cls.getName());
    if (m != null) return m;
    String[] p = cls.getPackageName().split("\\.");
    if (p.length > 2 && ((p[0].equals("javax") && p[1].equals("baja")) || (p[0].equals("com") && p[1].equals("tridium")))) {
      return CORE.contains(p[2]) ? "baja" : p[2];
    }
    return p[p.length - 1];
  }

  private static final Set<String> CORE = Set.of("sys", "naming", "status", "util", "security", "agent", "nav", "space",
    "sync", "registry", "license", "data", "io", "nre", "spy", "collection", "units", "timezone", "job", "file", "category");

  /** The module of that name. */
  public static BajaModule getModule(String name) {
    return MODULES.computeIfAbsent(name, n -> new BajaModule() {
      public String getModuleName() { return n; }
      public FilePath getRootFilePath() { return new FilePath("module://" + n); }
      public String toString() { return n; }
    });
  }

  /** Agent registrations: target type spec to agent type specs, from @AgentOn and "agent" lines of module.types. */
  public static Map<String, List<String>> getAgentRegistry() {
    Registry r = registry();
    synchronized (r) {
      if (r.agents == null) {
        Map<String, List<String>> agents = new LinkedHashMap<>();
        for (String cls : r.classToModule.keySet()) {
          try {
            Class<?> c = Class.forName(cls, false, loader());
            NiagaraType nt = c.getAnnotation(NiagaraType.class);
            if (nt == null) continue;
            for (AgentOn on : nt.agent()) {
              for (String target : on.types()) addAgent(agents, target, r, cls);
            }
          } catch (Throwable e) {
            // a class that cannot be loaded registers no agents
          }
        }
        r.agentLines.forEach((cls, targets) -> targets.forEach(t -> addAgent(agents, t, r, cls)));
        r.agents = agents;
      }
      return r.agents;
    }
  }

  private static void addAgent(Map<String, List<String>> agents, String target, Registry r, String agentClass) {
    String spec = r.classToSpec.get(agentClass);
    List<String> l = agents.computeIfAbsent(target, k -> new ArrayList<>());
    if (!l.contains(spec)) l.add(spec);
  }

  /** The class loader module files (module.types, lexicons) are read from. Stand-in internals. */
  public static ClassLoader loader() {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    return cl != null ? cl : Sys.class.getClassLoader();
  }

  private static Registry registry() {
    Registry r = registry;
    if (r == null) {
      synchronized (Sys.class) {
        if (registry == null) registry = read();
        r = registry;
      }
    }
    return r;
  }

  private static Registry read() {
    Registry r = new Registry();
    try {
      Enumeration<URL> urls = loader().getResources("META-INF/module.types");
      while (urls.hasMoreElements()) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8))) {
          String module = null;
          for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] w = line.split("\\s+");
            if (w[0].equals("module")) { module = w[1]; continue; }
            String name = typeName(w[0].substring(Math.max(w[0].lastIndexOf('.'), w[0].lastIndexOf('$')) + 1));
            r.classToModule.put(w[0], module);
            r.classToSpec.put(w[0], module + ":" + name);
            r.specToClass.putIfAbsent(module + ":" + name, w[0]);
            if (w.length > 2 && w[1].equals("agent")) {
              List<String> targets = new ArrayList<>();
              for (int i = 2; i < w.length; i++) targets.add(w[i]);
              r.agentLines.put(w[0], targets);
            }
          }
        }
      }
    } catch (java.io.IOException e) {
      throw new IllegalStateException("Cannot read META-INF/module.types", e);
    }
    return r;
  }

  /** A type's name: the simple class name less its leading B ("BTenant" -> "Tenant"). */
  static String typeName(String n) {
    return n.length() > 1 && n.charAt(0) == 'B' && Character.isUpperCase(n.charAt(1)) ? n.substring(1) : n;
  }

  private static final class Registry {
    final Map<String, String> classToModule = new LinkedHashMap<>();
    final Map<String, String> classToSpec = new HashMap<>();
    final Map<String, String> specToClass = new HashMap<>();
    final Map<String, List<String>> agentLines = new LinkedHashMap<>();
    Map<String, List<String>> agents;
  }

  private static final Map<Class<?>, Type> TYPES = new ConcurrentHashMap<>();
  private static final Map<String, BajaModule> MODULES = new ConcurrentHashMap<>();
  private static volatile Registry registry;
  private static volatile BStation station;
}
