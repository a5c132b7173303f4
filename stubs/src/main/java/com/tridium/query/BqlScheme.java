// Stand-in for the host API (the "bql:" ord scheme): runs the BQL body over the previous target (a component's subtree, the history space or a history).
package com.tridium.query;

import javax.baja.naming.OrdScheme;
import javax.baja.naming.OrdTarget;
import javax.baja.sys.Context;

public class BqlScheme implements OrdScheme {
  public BqlScheme() {}

  public OrdTarget resolve(OrdTarget base, String body, Context cx) {
    return new OrdTarget(base, Bql.parse(body).run(base.get()));
  }
}
