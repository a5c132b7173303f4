// Stand-in for the host API (javax.baja.job.BJobService): station service that adds each submitted job under itself and runs it on its own thread.
package javax.baja.job;

import java.util.logging.Level;
import java.util.logging.Logger;
import javax.baja.sys.BAbstractService;
import javax.baja.naming.BOrd;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BJobService extends BAbstractService {
  public BJobService() {}

  /**
   * Adds the job under this service (transient) and runs its doRun on a new thread, waiting until
   * doRun returns: a job that works in doRun is complete on return, one that hands its work on
   * (e.g. to a worker) completes later. An exception from doRun fails the job.
   */
  public BOrd submit(BJob job, Context cx) {
    add(job.getType().getTypeName() + "?", job, 2);
    job.running();
    Thread t = new Thread(() -> {
      try {
        job.doRun(cx);
      } catch (Throwable e) {
        LOG.log(Level.WARNING, "job failed: " + job.getName(), e);
        job.failed(e);
      }
    }, "Job:" + job.getName());
    t.setDaemon(true);
    t.start();
    try {
      t.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    return job.getHandleOrd();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BJobService.class);

  private static final Logger LOG = Logger.getLogger("job");
}
