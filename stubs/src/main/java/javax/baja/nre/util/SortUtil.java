// Stand-in for the host API (javax.baja.nre.util.SortUtil): signatures only, bodies to be filled where a job reaches them.
package javax.baja.nre.util;

public final class SortUtil {
  public SortUtil() {}
  public static void sort(Object[] keys) {}
  public static void sort(Object[] keys, Object[] values, boolean ascending) {}
  public static void sort(Object[] keys, Object[] values, java.util.Comparator c) {}
}
