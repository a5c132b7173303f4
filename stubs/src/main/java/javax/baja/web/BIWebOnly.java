// Stand-in for the host API (javax.baja.web.BIWebOnly): signatures only, bodies to be filled where a job reaches them.
package javax.baja.web;

import javax.baja.sys.BInterface;

public interface BIWebOnly extends BInterface {
}
