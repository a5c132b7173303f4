// Stand-in for the host API (javax.baja.web.BIWebOnly): marker interface for views offered in the browser only.
package javax.baja.web;

import javax.baja.sys.BInterface;

public interface BIWebOnly extends BInterface {
}
