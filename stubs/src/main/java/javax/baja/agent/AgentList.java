// Stand-in for the host API (javax.baja.agent.AgentList): the ordered agents of an object, from the registry
// (@AgentOn and module.types "agent" lines) on its type and supertypes, most specific first.
package javax.baja.agent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;

public class AgentList {
  public AgentList() {}

  /** The agents registered on the object's type and its supertypes. */
  public static AgentList make(BObject obj) {
    AgentList list = new AgentList();
    Map<String, List<String>> reg = Sys.getAgentRegistry();
    Set<Class<?>> types = new LinkedHashSet<>();
    for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) addWithInterfaces(c, types);
    for (Class<?> c : types) {
      for (String agent : reg.getOrDefault(Sys.loadType(c).toString(), List.of())) {
        if (list.indexOf(agent) < 0) list.agents.add(new AgentInfo(agent, null));
      }
    }
    return list;
  }

  private static void addWithInterfaces(Class<?> c, Set<Class<?>> types) {
    types.add(c);
    for (Class<?> i : c.getInterfaces()) addWithInterfaces(i, types);
  }

  /** Adds a px view held in the slot of that name. */
  public void addView(String slotName, BPxView view) {
    if (indexOf(slotName) < 0) agents.add(new AgentInfo(slotName, view));
  }

  public void toTop(String agentId) {
    int i = indexOf(agentId);
    if (i >= 0) agents.add(0, agents.remove(i));
  }

  public void toBottom(String agentId) {
    int i = indexOf(agentId);
    if (i >= 0) agents.add(agents.remove(i));
  }

  public int indexOf(String agentId) {
    for (int i = 0; i < agents.size(); i++) if (agents.get(i).getAgentId().equals(agentId)) return i;
    return -1;
  }

  public AgentInfo get(int index) { return agents.get(index); }
  public AgentInfo get(String agentId) { int i = indexOf(agentId); return i < 0 ? null : agents.get(i); }
  public AgentInfo[] list() { return agents.toArray(new AgentInfo[0]); }
  public void remove(AgentInfo info) { agents.remove(info); }
  public void remove(String agentId) { int i = indexOf(agentId); if (i >= 0) agents.remove(i); }
  public int size() { return agents.size(); }
  public String toString() { return agents.toString(); }

  private final List<AgentInfo> agents = new ArrayList<>();
}
