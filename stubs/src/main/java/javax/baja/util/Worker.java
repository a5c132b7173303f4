// Stand-in for the host API (javax.baja.util.Worker): runs the Runnables of its queue one after another until stopped.
package javax.baja.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Worker implements Runnable {
  public Worker(Queue q) { this.queue = q; }

  public void run() {
    Thread me = Thread.currentThread();
    runner = me;
    while (runner == me) {
      try {
        Object o = queue.dequeue(200);
        if (o instanceof Runnable) ((Runnable) o).run();
      } catch (InterruptedException e) {
        return;
      } catch (Throwable e) {
        Logger.getLogger("worker").log(Level.SEVERE, "worker task failed", e);
      }
    }
  }

  /** Ends run() after the task at hand; run() may be started again on a new thread. */
  public void stop() { runner = null; }

  private final Queue queue;
  private volatile Thread runner;
}
