// Stand-in for the host API (javax.baja.license.FeatureNotLicensedException): signatures only, bodies to be filled where a job reaches them.
package javax.baja.license;

public class FeatureNotLicensedException extends RuntimeException {
  public FeatureNotLicensedException(String m) {}
}
