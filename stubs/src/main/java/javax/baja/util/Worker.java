// Stand-in for the host API (javax.baja.util.Worker): signatures only, bodies to be filled where a job reaches them.
package javax.baja.util;

public class Worker implements Runnable {
  public Worker(Queue q) {}
  public void run() {}
}
