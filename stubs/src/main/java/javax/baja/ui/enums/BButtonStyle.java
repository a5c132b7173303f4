// Stand-in for the host API (javax.baja.ui.enums.BButtonStyle): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;

public final class BButtonStyle extends BFrozenEnum {
  public static final BButtonStyle toolBar = null;
  private BButtonStyle() { super(0); }
}
