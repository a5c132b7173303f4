// Stand-in for the host API (javax.baja.status.BStatusNumeric): a struct of value (double) and status.
package javax.baja.status;

import javax.baja.sys.BComplex;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * In Niagara, BStatusNumeric extends BStatusValue, which is a BStruct; in this stub it extends
 * BComplex directly.
 */
public class BStatusNumeric extends BComplex implements BIStatus {
  public static final Property value = newProperty(0, 0.0, null);
  public static final Property status = newProperty(0, BStatus.ok, null);
  public BStatusNumeric() {}
  public BStatusNumeric(double v) { setValue(v); }
  public void setValue(double v) { setDouble(value, v, null); }
  public double getValue() { return getDouble(value); }
  public BStatus getStatus() { return (BStatus) get(status); }
  public void setStatus(BStatus s) { set(status, s, null); }
  public String toString() { return getValue() + " " + getStatus(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStatusNumeric.class);
}
