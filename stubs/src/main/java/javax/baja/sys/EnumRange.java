// Stand-in for the host API (javax.baja.sys.EnumRange): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.sys.BFrozenEnum;

public interface EnumRange {
  BFrozenEnum get(String tag);
  BFrozenEnum get(int ordinal, boolean strict);
}
