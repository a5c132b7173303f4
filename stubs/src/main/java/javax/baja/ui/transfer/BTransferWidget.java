// Stand-in for the host API (javax.baja.ui.transfer.BTransferWidget): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.transfer;

import javax.baja.ui.BWidget;

public class BTransferWidget extends BWidget {
  public BTransferWidget() {}
  public boolean isDeleteEnabled() { return false; }
}
