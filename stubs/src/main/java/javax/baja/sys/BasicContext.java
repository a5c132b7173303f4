// Stand-in for the host API (javax.baja.sys.BasicContext): facets over a base context; the user is the base's user,
// or the station's default user when there is no base.
package javax.baja.sys;

public class BasicContext implements Context {
  public BasicContext(Context base, BFacets facets) {
    this.base = base;
    this.facets = facets;
  }

  public BasicContext(User user) {
    this.base = null;
    this.facets = null;
    this.user = user;
  }

  public Context getBase() { return base; }
  public BFacets getFacets() { return facets; }

  public BObject getFacet(String name) {
    BObject v = facets != null ? facets.get(name) : null;
    return v != null || base == null ? v : base.getFacet(name);
  }

  public User getUser() { return user != null ? user : base != null ? base.getUser() : User.DEFAULT; }
  public String getLanguage() { return base != null ? base.getLanguage() : "en"; }

  private final Context base;
  private final BFacets facets;
  private User user;
}
