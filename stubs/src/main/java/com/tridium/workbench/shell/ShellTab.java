// Stand-in for the host API (com.tridium.workbench.shell.ShellTab): the shell tab: view agents of the active object and the active one.
package com.tridium.workbench.shell;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;

public interface ShellTab {
  AgentList getViewAgents();
  AgentInfo getViewAgent();
}
