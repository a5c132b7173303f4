// Stand-in for the host API (com.tridium.query.QueryPlan): a compiled query; execute() returns its result table.
package com.tridium.query;

import javax.baja.collection.BITable;

public interface QueryPlan {
  BITable<?> execute();
}
