// Stand-in for the host API (javax.baja.sys.Action): a slot run by invoke/post, handled by do<Name>([arg,] Context).
package javax.baja.sys;

public class Action extends Slot {
  Action(int flags, BValue paramDefault, BFacets facets) {
    super(flags, facets, true);
    this.paramDefault = paramDefault;
  }

  final BValue paramDefault;
}
