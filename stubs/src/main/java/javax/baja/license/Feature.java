// Stand-in for the host API (javax.baja.license.Feature): signatures only, bodies to be filled where a job reaches them.
package javax.baja.license;

public class Feature {
  public Feature() {}
  public void check() throws FeatureNotLicensedException {}
  public String get(String key, String def) { return null; }
  public boolean isExpired() { return false; }
}
