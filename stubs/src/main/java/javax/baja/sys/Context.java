// Stand-in for the host API (javax.baja.sys.Context): facets and user of a call.
package javax.baja.sys;

public interface Context {
  Context getBase();
  BFacets getFacets();
  BObject getFacet(String name);
  User getUser();
  String getLanguage();
}
