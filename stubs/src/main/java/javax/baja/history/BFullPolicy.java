// Stand-in for the host API (javax.baja.history.BFullPolicy): signatures only, bodies to be filled where a job reaches them.
package javax.baja.history;

import javax.baja.sys.BFrozenEnum;

public final class BFullPolicy extends BFrozenEnum {
  public static final BFullPolicy roll = null;
  public static final BFullPolicy stop = null;
  private BFullPolicy() { super(0); }
}
