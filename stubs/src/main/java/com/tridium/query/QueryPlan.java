// Stand-in for the host API (com.tridium.query.QueryPlan): signatures only, bodies to be filled where a job reaches them.
package com.tridium.query;

import javax.baja.collection.BITable;

public interface QueryPlan {
  BITable<?> execute();
}
