// Stand-in for the host API (com.tridium.query.BQueryEngine): signatures only, bodies to be filled where a job reaches them.
package com.tridium.query;

import javax.baja.naming.BOrd;
import javax.baja.query.BQuery;
import javax.baja.sys.Space;

public class BQueryEngine {
  public BQueryEngine() {}
  public static BQueryEngine make(Space space) { return null; }
  public QueryPlan compile(BQuery q, BOrd base) { return null; }
}
