// Stand-in for the host API (javax.baja.email.BEmailPartList): signatures only, bodies to be filled where a job reaches them.
package javax.baja.email;

import javax.baja.sys.BComplex;

public class BEmailPartList extends BComplex {
  public BEmailPartList() {}
  public void add(String name, BBlobPart part) {}
}
