// Stand-in for the host API (javax.baja.ui.enums.BValign): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;

public final class BValign extends BFrozenEnum {
  public static final BValign top = null;
  public static final BValign fill = null;
  private BValign() { super(0); }
}
