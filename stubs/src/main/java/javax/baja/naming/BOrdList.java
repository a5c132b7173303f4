// Stand-in for the host API (javax.baja.naming.BOrdList): signatures only, bodies to be filled where a job reaches them.
package javax.baja.naming;

import javax.baja.sys.BSimple;

public final class BOrdList extends BSimple {
  public BOrdList() {}
  public static BOrdList make(BOrd[] ords) { return null; }
  public BOrd[] toArray() { return null; }
  public int size() { return 0; }
}
