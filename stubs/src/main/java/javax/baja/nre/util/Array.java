// Stand-in for the host API (javax.baja.nre.util.Array): signatures only, bodies to be filled where a job reaches them.
package javax.baja.nre.util;

public class Array<T> {
  public Array(Class<T> cls) {}
  public Array(Class<T> cls, int capacity) {}
  public void add(T t) {}
  public void addAll(T[] ts) {}
  public T get(int i) { return null; }
  public int size() { return 0; }
  public T[] trim() { return null; }
}
