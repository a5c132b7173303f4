// Stand-in for the host API (javax.baja.agent.AgentList): signatures only, bodies to be filled where a job reaches them.
package javax.baja.agent;

public class AgentList {
  public AgentList() {}
  public void toTop(String agentId) {}
  public void toBottom(String agentId) {}
  public AgentInfo get(int index) { return null; }
  public AgentInfo get(String agentId) { return null; }
  public AgentInfo[] list() { return null; }
  public void remove(AgentInfo info) {}
  public void remove(String agentId) {}
  public int size() { return 0; }
}
