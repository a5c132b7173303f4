// Stand-in for the host API (javax.baja.sys.LicenseManager): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.license.Feature;

public interface LicenseManager {
  Feature getFeature(String vendor, String feature);
}
