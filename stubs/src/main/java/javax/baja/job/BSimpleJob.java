// Stand-in for the host API (javax.baja.job.BSimpleJob): signatures only, bodies to be filled where a job reaches them.
package javax.baja.job;

import javax.baja.sys.Context;

public abstract class BSimpleJob extends BJob {
  public BSimpleJob() {}
  public abstract void run(Context cx) throws Exception;
}
