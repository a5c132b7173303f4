// Stand-in for the host API (javax.baja.sys.BObject): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.agent.AgentList;

public abstract class BObject implements BIObject {
  public BObject() {}
  public BValue asValue() { return null; }
  public Type getType() { return null; }
  public boolean isNull() { return false; }
  public BIcon getIcon() { return null; }
  public AgentList getAgents(Context cx) { return null; }
  public String toString(Context cx) { return null; }
  public boolean equivalent(Object o) { return false; }
  public BComponent asComponent() { return null; }
  public Object getPickle() { return null; }
}
