// Stand-in for the host API (com.tridium.query.BQueryEngine): compiles a BQuery against a base ord into a plan that runs the BQL.
package com.tridium.query;

import javax.baja.naming.BOrd;
import javax.baja.query.BQuery;
import javax.baja.sys.Space;

public class BQueryEngine {
  private final Space space;

  public BQueryEngine() { this(null); }
  private BQueryEngine(Space space) { this.space = space; }

  public static BQueryEngine make(Space space) { return new BQueryEngine(space); }

  /** The plan resolves base (against this engine's space) when executed and runs the query's BQL over that target. */
  public QueryPlan compile(BQuery q, BOrd base) {
    Bql bql = Bql.parse(q.encodeToString());
    return () -> bql.run(base.get(space));
  }
}
