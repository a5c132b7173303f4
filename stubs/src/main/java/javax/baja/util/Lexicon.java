// Stand-in for the host API (javax.baja.util.Lexicon): a module's texts, merged from every <module>/lexicon.properties
// on the classpath; a missing key gives the key itself.
package javax.baja.util;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.sys.BajaModule;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;

public final class Lexicon {
  private Lexicon(String moduleName, Properties texts) {
    this.texts = texts;
    this.module = Sys.getModule(moduleName);
  }

  public static Lexicon make(Class<?> cls) { return make(Sys.loadType(cls).getModuleName()); }
  /**
   * The context is ignored, so every caller gets the one merged text set of the module; the host
   * API instead picks the lexicon for the context's language.
   */
  public static Lexicon make(BajaModule module, Context cx) { return make(module.getModuleName()); }

  public static Lexicon make(String module) {
    return CACHE.computeIfAbsent(module, m -> {
      Properties p = new Properties();
      try {
        Enumeration<URL> urls = Sys.loader().getResources(m + "/lexicon.properties");
        while (urls.hasMoreElements()) {
          try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
            p.load(r);
          }
        }
      } catch (java.io.IOException e) {
        throw new IllegalStateException("Cannot read lexicon of " + m, e);
      }
      return new Lexicon(m, p);
    });
  }

  public String getText(String key) { return texts.getProperty(key, key); }
  public String getText(String key, Object[] args) { return MessageFormat.format(getText(key), args); }
  public String get(String key) { return getText(key); }
  public String get(String key, String def) { return texts.getProperty(key, def); }

  public BajaModule module;
  private final Properties texts;
  private static final Map<String, Lexicon> CACHE = new ConcurrentHashMap<>();
}
