// Stand-in for the host API (javax.baja.ui.toolbar.BIToolBar): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.toolbar;

import javax.baja.sys.BInterface;
import javax.baja.ui.Command;

public interface BIToolBar extends BInterface {
  void add(String name, Command cmd);
}
