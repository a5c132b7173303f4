// Stand-in for the host API (javax.baja.ui.toolbar.BIToolBar): a tool bar (see BToolBar).
package javax.baja.ui.toolbar;

import javax.baja.sys.BInterface;
import javax.baja.ui.Command;

public interface BIToolBar extends BInterface {
  void add(String name, Command cmd);
}
