// Stand-in for the host API (javax.baja.agent.AgentInfo): signatures only, bodies to be filled where a job reaches them.
package javax.baja.agent;

import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.registry.TypeInfo;

public class AgentInfo {
  public AgentInfo() {}
  public TypeInfo getAgentType() { return null; }
  public String getDisplayName(Context cx) { return null; }
  public BIcon getIcon(Context cx) { return null; }
  public String getAgentId() { return null; }
}
