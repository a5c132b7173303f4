// Stand-in for the host API (javax.baja.sys.BObject): root of the object model; type from the class, agents from
// the registry.
package javax.baja.sys;

import javax.baja.agent.AgentList;

public abstract class BObject implements BIObject {
  public BObject() {}
  public BValue asValue() { return this instanceof BValue ? (BValue) this : null; }
  public Type getType() { return Sys.loadType(getClass()); }
  public boolean isNull() { return false; }
  public BIcon getIcon() { return BIcon.std("object.png"); }
  /** The agents (views) registered on this object's type and its supertypes. */
  public AgentList getAgents(Context cx) { return AgentList.make(this); }
  public String toString(Context cx) { return toString(); }
  public boolean equivalent(Object o) { return equals(o); }
  public BComponent asComponent() { return null; }
  public Object getPickle() { return null; }
}
