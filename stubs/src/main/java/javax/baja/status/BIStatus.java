// Stand-in for the host API (javax.baja.status.BIStatus): signatures only, bodies to be filled where a job reaches them.
package javax.baja.status;

import javax.baja.sys.BInterface;

public interface BIStatus extends BInterface {
  BStatus getStatus();
}
