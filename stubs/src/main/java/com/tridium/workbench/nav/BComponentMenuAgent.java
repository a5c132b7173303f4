// Stand-in for the host API (com.tridium.workbench.nav.BComponentMenuAgent): builds a component's popup menu (views, new, link, composite, find, delete).
package com.tridium.workbench.nav;

import javax.baja.agent.AgentInfo;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.ui.BActionMenuItem;
import javax.baja.ui.BMenu;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BSubMenuItem;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.commands.DeleteCommand;
import javax.baja.ui.transfer.BTransferWidget;
import javax.baja.workbench.BWbShell;

public class BComponentMenuAgent extends BObject {
  public BComponentMenuAgent() {}

  /** The popup menu of the target: made by the first menu agent registered on it, else the default one. */
  public static BMenu makeMenu(BWidget owner, BObject target, Context cx) {
    for (AgentInfo info : target.getAgents(cx).list()) {
      BObject agent = info.getInstance();
      if (agent instanceof BComponentMenuAgent) return ((BComponentMenuAgent) agent).doMakeMenu(owner, target, cx);
    }
    return new BComponentMenuAgent().doMakeMenu(owner, target, cx);
  }

  /**
   * The default menu: "views" (a submenu with one item per view, then a separator), separator,
   * "new", separator, "linkMark", "linkTo", "linkFrom", separator, "composite", "find",
   * separator, "delete".
   */
  protected BMenu doMakeMenu(BWidget owner, BObject target, Context cx) {
    BMenu menu = new BMenu();
    BSubMenuItem views = new BSubMenuItem();
    BWbShell shell = BWbShell.getWbShell(owner);
    if (shell != null && target instanceof BComponent) {
      for (AgentInfo info : shell.getViews(target).list()) {
        BOrd ord = BOrd.make(((BComponent) target).getNavOrd(), "view:" + info.getAgentId());
        views.getMenu().add(null, new BActionMenuItem(new Command(owner, info.getDisplayName(cx)) {
          public CommandArtifact doInvoke() { shell.hyperlink(ord); return null; }
        }));
      }
    }
    views.getMenu().add(null, new BSeparator());
    menu.add("views", views);
    menu.add(null, new BSeparator());
    menu.add("new", item(owner, "new"));
    menu.add(null, new BSeparator());
    menu.add("linkMark", item(owner, "linkMark"));
    menu.add("linkTo", item(owner, "linkTo"));
    menu.add("linkFrom", item(owner, "linkFrom"));
    menu.add(null, new BSeparator());
    menu.add("composite", item(owner, "composite"));
    menu.add("find", item(owner, "find"));
    menu.add(null, new BSeparator());
    menu.add("delete", owner instanceof BTransferWidget ? new BActionMenuItem(new DeleteCommand((BTransferWidget) owner)) : item(owner, "delete"));
    return menu;
  }

  private static BActionMenuItem item(BWidget owner, String name) {
    return new BActionMenuItem(new Command(owner, name) {});
  }
}
