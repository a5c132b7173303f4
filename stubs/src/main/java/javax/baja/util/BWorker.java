// Stand-in for the host API (javax.baja.util.BWorker): a component that runs its Worker on a daemon thread while it is running.
package javax.baja.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BWorker extends BComponent {
  public BWorker() {}
  public abstract Worker getWorker();
  protected String getWorkerThreadName() { return "Worker:" + getName(); }

  public synchronized void startWorker() {
    if (thread != null) return;
    thread = new Thread(getWorker(), getWorkerThreadName());
    thread.setDaemon(true);
    thread.start();
  }

  public synchronized void stopWorker() {
    if (thread == null) return;
    getWorker().stop();
    thread.interrupt();
    thread = null;
  }

  public void started() throws Exception { startWorker(); }
  public void stopped() throws Exception { stopWorker(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWorker.class);

  private Thread thread;
}
