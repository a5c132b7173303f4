// Stand-in for the host API (javax.baja.sys.Context): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;


public interface Context {
  Context getBase();
  BFacets getFacets();
  BObject getFacet(String name);
  User getUser();
  String getLanguage();
}
