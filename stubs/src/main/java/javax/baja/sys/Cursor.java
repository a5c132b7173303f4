// Stand-in for the host API (javax.baja.sys.Cursor): iterates results.
package javax.baja.sys;

public interface Cursor<T> extends AutoCloseable {
  boolean next();
  T get();
  void close();
}
