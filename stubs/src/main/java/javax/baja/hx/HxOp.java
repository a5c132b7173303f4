// Stand-in for the host API (javax.baja.hx.HxOp): one web request to a view - its target, scoped form values, cookies, profile and output.
package javax.baja.hx;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.io.HtmlWriter;
import javax.baja.naming.OrdTarget;
import javax.baja.sys.User;

public class HxOp implements Context {
  private final BHxProfile profile;
  private final String path;
  private final OrdTarget target;
  private final HxOp base;
  private final BFacets facets;
  private final Map<String, String> form;
  private final Map<String, String> cookies;
  private final HtmlWriter out;

  /** The op of a request to the view at {@code path} (also its scope) on {@code target}. */
  public HxOp(BHxProfile profile, String path, OrdTarget target) {
    this.profile = profile; this.path = path; this.target = target; this.base = null; this.facets = null;
    this.form = new HashMap<>(); this.cookies = new HashMap<>(); this.out = new HtmlWriter();
  }

  /** A sub-op of the same request, scoped under {@code name}, on its own target with its own facets. */
  public HxOp(HxOp base, String name, OrdTarget target, BFacets facets) {
    this.profile = base.profile; this.path = base.path + "." + name; this.target = target; this.base = base;
    this.facets = facets; this.form = base.form; this.cookies = base.cookies; this.out = base.out;
  }

  /** Sets a value the browser posts, under its full (scoped) name. */
  public void setFormValue(String scopedName, String value) { form.put(scopedName, value); }

  /** The cookies of the browser session (read by HxUtils). */
  public Map<String, String> getCookies() { return cookies; }

  public BFacets getFacets() { return facets != null ? facets : BFacets.NULL; }
  public BObject getFacet(String name) { return getFacets().get(name); }
  public User getUser() { return User.DEFAULT; }
  public String getLanguage() { return "en"; }
  public OrdTarget getBaseOrdTarget() { return target; }
  public Context getBase() { return base; }
  public HtmlWriter getHtmlWriter() { return out; }
  public String getFormValue(String name) { return form.get(scope(name)); }
  public String scope(String name) { return path + "." + name; }
  public String getPath() { return path; }
  public BHxProfile getProfile() { return profile; }
  public BComponent getComponent() { return target == null ? null : target.getComponent(); }
}
