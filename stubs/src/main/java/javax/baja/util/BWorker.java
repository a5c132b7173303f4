// Stand-in for the host API (javax.baja.util.BWorker): signatures only, bodies to be filled where a job reaches them.
package javax.baja.util;

import javax.baja.sys.BComponent;

public abstract class BWorker extends BComponent {
  public BWorker() {}
  public abstract Worker getWorker();
  protected String getWorkerThreadName() { return null; }
  public void startWorker() {}
  public void stopWorker() {}
}
