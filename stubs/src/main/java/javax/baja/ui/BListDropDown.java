// Stand-in for the host API (javax.baja.ui.BListDropDown): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

import javax.baja.ui.list.BList;
import javax.baja.sys.Topic;

public class BListDropDown extends BWidget {
  public static final Topic listActionPerformed = null;
  public BListDropDown() {}
  public BList getList() { return null; }
}
