// Stand-in for the host API (javax.baja.agent.BDynamicPxView): signatures only, bodies to be filled where a job reaches them.
package javax.baja.agent;

public class BDynamicPxView extends BPxView {
  public BDynamicPxView() {}
}
