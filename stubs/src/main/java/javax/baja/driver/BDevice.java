// Stand-in for the host API (javax.baja.driver.BDevice): signatures only, bodies to be filled where a job reaches them.
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.status.BIStatus;
import javax.baja.status.BStatus;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class BDevice extends BComponent implements BIStatus {
  public BDevice() {}
  public static final Property status = null;
  public static final Property health = null;
  public static final Property enabled = null;
  public static final Type TYPE = null;
  public BStatus getStatus() { return null; }
}
