// Stand-in for the host API (javax.baja.agent.BDynamicPxView): a px view whose content the subclass makes.
package javax.baja.agent;

public class BDynamicPxView extends BPxView {
  public BDynamicPxView() {}
}
