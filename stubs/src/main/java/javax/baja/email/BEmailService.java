// Stand-in for the host API (javax.baja.email.BEmailService): signatures only, bodies to be filled where a job reaches them.
package javax.baja.email;

import javax.baja.sys.BAbstractService;
import javax.baja.sys.Type;

public class BEmailService extends BAbstractService {
  public BEmailService() {}
  public static final Type TYPE = null;
  public void send(BEmail email) throws Exception {}
}
