// Stand-in for the host API (javax.baja.ui.enums.BHalign): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;

public final class BHalign extends BFrozenEnum {
  public static final BHalign left = null;
  public static final BHalign right = null;
  public static final BHalign center = null;
  public static final BHalign fill = null;
  private BHalign() { super(0); }
}
