// Stand-in for the host API (javax.baja.sys.BasicContext): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;


public class BasicContext implements Context {
  public Context getBase() { return null; }
  public BasicContext(Context base, BFacets facets) {}
  public BFacets getFacets() { return null; }
  public BObject getFacet(String name) { return null; }
  public User getUser() { return null; }
  public String getLanguage() { return null; }
}
