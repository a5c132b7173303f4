// Stand-in for the host API (javax.baja.nre.util.Array): a growable list whose trim() gives an array of the element class.
package javax.baja.nre.util;

import java.util.ArrayList;
import java.util.Collections;

public class Array<T> {
  public Array(Class<T> cls) { this(cls, 10); }
  public Array(Class<T> cls, int capacity) { this.cls = cls; list = new ArrayList<>(capacity); }
  public void add(T t) { list.add(t); }
  public void addAll(T[] ts) { Collections.addAll(list, ts); }
  public T get(int i) { return list.get(i); }
  public int size() { return list.size(); }
  @SuppressWarnings("unchecked")
  public T[] trim() { return list.toArray((T[]) java.lang.reflect.Array.newInstance(cls, list.size())); }

  private final Class<T> cls;
  private final ArrayList<T> list;
}
