// Stand-in for the host API (javax.baja.sys.Topic): a slot whose fired events run the actions linked to it.
package javax.baja.sys;

public class Topic extends Slot {
  Topic(int flags, BFacets facets) { super(flags, facets, true); }
}
