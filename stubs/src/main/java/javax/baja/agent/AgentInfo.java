// Stand-in for the host API (javax.baja.agent.AgentInfo): one agent (view) on an object: a registered agent type,
// or a px view held in one of the object's properties.
package javax.baja.agent;

import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.registry.TypeInfo;
import javax.baja.nre.util.TextUtil;

public class AgentInfo {
  AgentInfo(String agentId, BPxView view) {
    this.agentId = agentId;
    this.view = view;
  }

  /** The agent's type ("module:Name" from toString()). */
  public TypeInfo getAgentType() { return view != null ? view.getType() : Sys.getType(agentId); }
  public String getDisplayName(Context cx) { return view != null ? TextUtil.toFriendly(agentId) : ((Type) getAgentType()).getDisplayName(cx); }
  public BIcon getIcon(Context cx) { return BIcon.std("views/view.png"); }
  /** The agent type spec, or the slot name of a px view. */
  public String getAgentId() { return agentId; }
  /** The agent object: a new instance of the agent type (its INSTANCE for a singleton), or the px view. */
  public BObject getInstance() { return view != null ? view : ((Type) getAgentType()).getInstance(); }
  public String toString() { return agentId; }

  private final String agentId;
  private final BPxView view;
}
