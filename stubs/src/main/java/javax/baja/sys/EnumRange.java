// Stand-in for the host API (javax.baja.sys.EnumRange): the frozen tags and ordinals of an enum class.
package javax.baja.sys;

public interface EnumRange {
  /** The value of that tag, or null. */
  BFrozenEnum get(String tag);
  /** The value of that ordinal; an unknown ordinal throws when strict, else gives null. */
  BFrozenEnum get(int ordinal, boolean strict);
  int[] getOrdinals();
}
