// Stand-in for the host API (javax.baja.workbench.BWbShell): headless shell; hyperlink resolves an ord, picks a view agent and loads it.
package javax.baja.workbench;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.agent.BPxView;
import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Type;
import javax.baja.ui.BBinding;
import javax.baja.ui.BWidget;
import javax.baja.ui.px.PxDecoder;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.sidebar.BWbSideBar;
import javax.baja.workbench.web.BWbWebProfile;

public class BWbShell extends BWidget {
  public BWbShell() { current = this; }

  /** The shell above the widget; a widget not (yet) placed in one belongs to the shell in use. */
  public static BWbShell getWbShell(BWidget w) {
    BWbShell s = w == null ? null : w.getWbShell();
    return s != null ? s : current;
  }

  public BOrd getActiveOrd() { return activeOrd; }
  public BWbEditor getActiveView() { return activeView; }
  public BObject getActiveValue() { return activeView == null ? null : activeView.getCurrentValue(); }

  /**
   * Records the ord, resolves it and shows its first view (or the one named by a trailing
   * view:agentId) with the profile's hasView applied; the locator and side bars are told.
   */
  public void hyperlink(BOrd ord) {
    current = this;
    String s = ord.toString();
    String viewId = null;
    int i = s.lastIndexOf("view:");
    if (i >= 0 && (i == 0 || s.charAt(i - 1) == '|')) {
      viewId = s.substring(i + 5);
      s = i == 0 ? "" : s.substring(0, i - 1);
    }
    BOrd target = s.isEmpty() ? activeOrd : BOrd.make(s);
    BObject obj;
    try {
      obj = target.get();
    } catch (Exception e) {
      log.log(Level.WARNING, "cannot resolve " + target + ": " + e);
      return;
    }
    AgentList views = getViews(obj);
    AgentInfo info = null;
    if (viewId != null) info = views.get(viewId);
    if (info == null && views.size() > 0) info = views.get(0);
    if (info == null) return;
    BObject agent = info.getInstance();
    BWbEditor view = agent instanceof BPxView px ? new PxViewer(px) : (BWbEditor) agent;
    if (activeView != null) {
      activeView.deactivated();
      remove("view");
    }
    activeOrd = target;
    viewAgents = views;
    viewAgent = info;
    activeView = view;
    add("view", view);
    view.loadValue(obj, null);
    view.activated();
    if (locatorBar != null) locatorBar.activeViewChanged();
    for (BWbSideBar bar : sideBars) bar.activeViewChanged();
  }

  /** The view agents of the object (px views; field editors and other agents left out) that the profile allows. */
  public AgentList getViews(BObject obj) {
    AgentList list = obj.getAgents(null);
    for (AgentInfo info : list.list()) {
      if (!isView(info) || (profile != null && !profile.hasView(obj, info)))
        list.remove(info);
    }
    return list;
  }

  private static boolean isView(AgentInfo info) {
    Class<?> c = ((Type) info.getAgentType()).getTypeClass();
    return BPxView.class.isAssignableFrom(c) || BWbEditor.class.isAssignableFrom(c) && !BWbFieldEditor.class.isAssignableFrom(c);
  }

  /**
   * Puts the shell under the profile: its locator bar and allowed default side bars become the
   * shell's bars, and the shell goes to the profile's start ord.
   */
  public void setProfile(BWbWebProfile p) {
    profile = p;
    locatorBar = p.makeLocatorBar();
    if (locatorBar != null) add("locatorBar", locatorBar);
    List<BWbSideBar> bars = new ArrayList<>();
    BWbSideBar[] defaults = p.getDefaultSideBars();
    if (p.hasSideBar() && defaults != null) {
      for (BWbSideBar bar : defaults) {
        if (p.hasSideBar(bar.getType())) {
          add("sideBar?", bar);
          bars.add(bar);
        }
      }
    }
    sideBars = bars.toArray(new BWbSideBar[0]);
    appName = p.getAppName();
    homeOrd = p.getHomeOrd();
    navRootOrd = p.getNavRootOrd();
    BOrd start = p.getStartOrd();
    if (start != null) hyperlink(start);
  }

  /** The Home command: back to the profile's home ord. */
  public void home() { if (homeOrd != null) hyperlink(homeOrd); }

  /** The shell's title and the root of its nav tree, as the profile gives them. */
  public String getAppName() { return appName; }
  public BOrd getNavRootOrd() { return navRootOrd; }

  public BWbLocatorBar getLocatorBar() { return locatorBar; }
  public BWbSideBar[] getSideBars() { return sideBars; }

  /**
   * A px view shown on the loaded object: its px file decoded, each binding's ord resolved from the
   * object; empty (with a warning) when the px file cannot be read.
   */
  private static class PxViewer extends BWbEditor {
    PxViewer(BPxView px) { this.px = px; }
    protected void doLoadValue(BObject v, Context cx) {
      BWidget w;
      try {
        w = new PxDecoder((BIFile) px.getPxFile().get(v)).decodeDocument();
      } catch (Exception e) {
        log.log(Level.WARNING, "cannot show px file " + px.getPxFile() + ": " + e);
        return;
      }
      for (BBinding b : w.findAll(BBinding.class)) {
        if (!b.getOrd().isNull()) b.setOrd(BOrd.make(((BComponent) v).getNavOrd(), b.getOrd()));
      }
      setContent(w);
    }
    private final BPxView px;
  }

  protected AgentList viewAgents;
  protected AgentInfo viewAgent;
  private BOrd activeOrd = BOrd.NULL;
  private BWbEditor activeView;
  private BWbWebProfile profile;
  private String appName;
  private BOrd homeOrd;
  private BOrd navRootOrd;
  private BWbLocatorBar locatorBar;
  private BWbSideBar[] sideBars = new BWbSideBar[0];

  private static BWbShell current;
  private static final Logger log = Logger.getLogger("workbench");
}
