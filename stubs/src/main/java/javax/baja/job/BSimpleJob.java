// Stand-in for the host API (javax.baja.job.BSimpleJob): a job whose run(cx) does all its work; it succeeds unless run throws or ends it otherwise.
package javax.baja.job;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BSimpleJob extends BJob {
  public BSimpleJob() {}
  public abstract void run(Context cx) throws Exception;

  public void doRun(Context cx) throws Exception {
    run(cx);
    if (!getJobState().isComplete()) success();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSimpleJob.class);
}
