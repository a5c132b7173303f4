// Stand-in for the host API (javax.baja.workbench.web.BWbWebProfile): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.web;

import javax.baja.agent.AgentInfo;
import javax.baja.ui.BMenuBar;
import javax.baja.sys.BObject;
import javax.baja.naming.BOrd;
import javax.baja.ui.BToolBar;
import javax.baja.workbench.BWbLocatorBar;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.sidebar.BWbSideBar;
import javax.baja.registry.TypeInfo;

public class BWbWebProfile extends BObject {
  public BWbWebProfile() {}
  public BWbWebProfile(BWbShell shell) {}
  public BWbShell getShell() { return null; }
  public BMenuBar makeMenuBar() { return null; }
  public BToolBar makeToolBar() { return null; }
  public BWbLocatorBar makeLocatorBar() { return null; }
  public BWbSideBar[] getDefaultSideBars() { return null; }
  public boolean hasSideBar() { return false; }
  public boolean hasSideBar(TypeInfo ti) { return false; }
  public boolean hasTools() { return false; }
  public boolean hasUserOptions(TypeInfo userClass) { return false; }
  public boolean hasView(BObject obj, AgentInfo view) { return false; }
  public BOrd getStartOrd() { return null; }
  public BOrd getHomeOrd() { return null; }
  public BOrd getNavRootOrd() { return null; }
  public String getAppName() { return null; }
}
