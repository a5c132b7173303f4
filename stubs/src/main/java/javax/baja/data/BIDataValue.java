// Stand-in for the host API (javax.baja.data.BIDataValue): marker for values that may be facet values.
package javax.baja.data;

import javax.baja.sys.BInterface;

public interface BIDataValue extends BInterface {
}
