// Stand-in for the host API (javax.baja.util.Queue): signatures only, bodies to be filled where a job reaches them.
package javax.baja.util;

public class Queue {
  public Queue(int maxSize) {}
  public void enqueue(Object o) {}
  public int size() { return 0; }
  public int maxSize() { return 0; }
}
