// Stand-in for the host API (javax.baja.sys.Cursor): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public interface Cursor<T> extends AutoCloseable {
  boolean next();
  T get();
  void close();
}
