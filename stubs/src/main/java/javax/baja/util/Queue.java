// Stand-in for the host API (javax.baja.util.Queue): a bounded first-in first-out queue shared between threads.
package javax.baja.util;

import java.util.ArrayDeque;

public class Queue {
  public Queue(int maxSize) { this.maxSize = maxSize; }

  /** Adds the object at the tail; a full queue refuses it. */
  public synchronized void enqueue(Object o) {
    if (items.size() >= maxSize) throw new IllegalStateException("queue full (" + maxSize + ")");
    items.addLast(o);
    notifyAll();
  }

  /** Takes the head, waiting up to timeout ms; null if still empty. */
  public synchronized Object dequeue(long timeout) throws InterruptedException {
    long end = System.currentTimeMillis() + timeout;
    while (items.isEmpty()) {
      long left = end - System.currentTimeMillis();
      if (left <= 0) return null;
      wait(left);
    }
    return items.removeFirst();
  }

  public synchronized int size() { return items.size(); }
  public int maxSize() { return maxSize; }

  private final ArrayDeque<Object> items = new ArrayDeque<>();
  private final int maxSize;
}
