// Stand-in for the host API (javax.baja.web.BIFormFactorMax): marker interface for views shown full size.
package javax.baja.web;

import javax.baja.sys.BInterface;

public interface BIFormFactorMax extends BInterface {
}
