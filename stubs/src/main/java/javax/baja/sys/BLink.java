// Stand-in for the host API (javax.baja.sys.BLink): a link from a slot of a source component to a slot of
// its target component.
package javax.baja.sys;

public final class BLink {
  BLink(BComponent target, Slot sourceSlot, Slot targetSlot) { this.target = target; this.sourceSlot = sourceSlot; this.targetSlot = targetSlot; }
  final BComponent target;
  final Slot sourceSlot, targetSlot;
}
