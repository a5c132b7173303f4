// Stand-in for the host API (javax.baja.workbench.web.BWbWebProfile): the profile hooks the shell (BWbShell.setProfile) calls; defaults allow everything.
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
  public BWbWebProfile(BWbShell shell) { this.shell = shell; }
  public BWbShell getShell() { return shell; }
  public BMenuBar makeMenuBar() { return null; }
  public BToolBar makeToolBar() { return null; }
  public BWbLocatorBar makeLocatorBar() { return new BWbLocatorBar(); }
  public BWbSideBar[] getDefaultSideBars() { return new BWbSideBar[0]; }
  public boolean hasSideBar() { return true; }
  public boolean hasSideBar(TypeInfo ti) { return true; }
  public boolean hasView(BObject obj, AgentInfo view) { return true; }
  public BOrd getStartOrd() { return null; }
  public BOrd getHomeOrd() { return getStartOrd(); }
  public BOrd getNavRootOrd() { return BOrd.make("station:|slot:/"); }
  public String getAppName() { return getType().getTypeName(); }

  private BWbShell shell;
}
