// Stand-in for the host API (javax.baja.data.BIDataValue): signatures only, bodies to be filled where a job reaches them.
package javax.baja.data;

import javax.baja.sys.BInterface;

public interface BIDataValue extends BInterface {
}
