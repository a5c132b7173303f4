// Stand-in for the host API (javax.baja.job.BJobService): signatures only, bodies to be filled where a job reaches them.
package javax.baja.job;

import javax.baja.sys.BAbstractService;
import javax.baja.naming.BOrd;
import javax.baja.sys.Context;
import javax.baja.sys.Type;

public class BJobService extends BAbstractService {
  public BJobService() {}
  public static final Type TYPE = null;
  public BOrd submit(BJob job, Context cx) { return null; }
}
