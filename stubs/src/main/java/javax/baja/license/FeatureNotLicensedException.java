// Stand-in for the host API (javax.baja.license.FeatureNotLicensedException): thrown when a feature is not licensed.
package javax.baja.license;

public class FeatureNotLicensedException extends RuntimeException {
  public FeatureNotLicensedException(String m) { super(m); }
}
