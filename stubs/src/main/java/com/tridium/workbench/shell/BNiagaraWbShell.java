// Stand-in for the host API (com.tridium.workbench.shell.BNiagaraWbShell): the shell; tab() exposes the active view agents.
package com.tridium.workbench.shell;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.workbench.BWbShell;

public class BNiagaraWbShell extends BWbShell {
  public BNiagaraWbShell() {}

  /** The (only) tab: the view agents of the active object and the one shown. */
  public ShellTab tab() {
    return new ShellTab() {
      public AgentList getViewAgents() { return viewAgents; }
      public AgentInfo getViewAgent() { return viewAgent; }
    };
  }
}
