// Stand-in for the host API (view: ord scheme): picks a view for the previous target; the target object stays the same.
package javax.baja.naming;

import javax.baja.sys.Context;

/** "view:&lt;module:Type&gt;" - the view id stays readable from the target's getOrd(). */
public class ViewScheme implements OrdScheme {
  public ViewScheme() {}
  public OrdTarget resolve(OrdTarget base, String body, Context cx) { return new OrdTarget(base, base.get()); }
}
