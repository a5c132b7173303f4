// Stand-in for the host API (javax.baja.status.BIStatus): an object that carries a BStatus.
package javax.baja.status;

import javax.baja.sys.BInterface;

public interface BIStatus extends BInterface {
  BStatus getStatus();
}
