// Stand-in for the host API (javax.baja.ui.menu.BIMenu): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.menu;

import javax.baja.sys.BInterface;

public interface BIMenu extends BInterface {
}
