// Stand-in for the host API (javax.baja.collection.Tables): signatures only, bodies to be filled where a job reaches them.
package javax.baja.collection;

public final class Tables {
  public Tables() {}
  public static <T> java.util.List<T> slurp(BITable<T> t) { return null; }
}
