// Stand-in for the host API (javax.baja.ui.menu.BIMenu): a menu (see BMenu).
package javax.baja.ui.menu;

import javax.baja.sys.BInterface;

public interface BIMenu extends BInterface {
}
