// Stand-in for the host API (javax.baja.license.Feature): a licensed feature; the stand-in licence manager never
// hands one out, and check() refuses.
package javax.baja.license;

public class Feature {
  public Feature() {}
  public void check() throws FeatureNotLicensedException { throw new FeatureNotLicensedException("not licensed"); }
  public String get(String key, String def) { return def; }
  public boolean isExpired() { return true; }
}
