// Stand-in for the host API (javax.baja.query.BQuery): signatures only, bodies to be filled where a job reaches them.
package javax.baja.query;

import javax.baja.sys.BSimple;

public class BQuery extends BSimple {
  public BQuery() {}
}
