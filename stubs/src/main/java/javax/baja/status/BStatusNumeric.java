// Stand-in for the host API (javax.baja.status.BStatusNumeric): signatures only, bodies to be filled where a job reaches them.
package javax.baja.status;

import javax.baja.sys.BComplex;

public class BStatusNumeric extends BComplex implements BIStatus {
  public void setValue(double v) {}
  public BStatusNumeric() {}
  public BStatusNumeric(double v) {}
  public double getValue() { return 0; }
  public BStatus getStatus() { return null; }
}
