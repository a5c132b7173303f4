// Stand-in for the host API (javax.baja.nre.util.SortUtil): sorts keys, reordering a parallel values array alike.
package javax.baja.nre.util;

import java.util.Arrays;
import java.util.Comparator;

public final class SortUtil {
  public SortUtil() {}
  /** Natural order (Comparable keys; else by toString). */
  public static void sort(Object[] keys) { sort(keys, null, true); }
  public static void sort(Object[] keys, Object[] values, boolean ascending) {
    Comparator<Object> c = SortUtil::natural;
    sort(keys, values, ascending ? c : c.reversed());
  }
  /** Sorts keys with {@code c}; values (which may be the keys array itself) follow their keys. */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static void sort(Object[] keys, Object[] values, Comparator c) {
    Integer[] idx = new Integer[keys.length];
    for (int i = 0; i < idx.length; i++) idx[i] = i;
    Arrays.sort(idx, (a, b) -> c.compare(keys[a], keys[b]));
    Object[] k = keys.clone(), v = values == null ? null : values.clone();
    for (int i = 0; i < idx.length; i++) {
      keys[i] = k[idx[i]];
      if (values != null) values[i] = v[idx[i]];
    }
  }
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private static int natural(Object a, Object b) {
    if (a instanceof Comparable && b != null && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
    return String.valueOf(a).compareTo(String.valueOf(b));
  }
}
