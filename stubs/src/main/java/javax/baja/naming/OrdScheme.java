// Stand-in for the host API (javax.baja.naming.OrdScheme): one ord scheme; resolves a query body against the previous target.
package javax.baja.naming;

import javax.baja.sys.Context;

/** Implemented (with a public no-arg constructor) by the schemes BOrd finds by reflection: history, bql, file, view. */
public interface OrdScheme {
  OrdTarget resolve(OrdTarget base, String body, Context cx);
}
