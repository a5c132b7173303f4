// Stand-in for the host API (javax.baja.sys.LicenseManager): looks up licensed features; the stand-in refuses all.
package javax.baja.sys;

import javax.baja.license.Feature;

public interface LicenseManager {
  Feature getFeature(String vendor, String feature);
}
