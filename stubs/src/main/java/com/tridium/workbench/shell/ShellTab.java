// Stand-in for the host API (com.tridium.workbench.shell.ShellTab): signatures only, bodies to be filled where a job reaches them.
package com.tridium.workbench.shell;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;

public interface ShellTab {
  AgentList getViewAgents();
  AgentInfo getViewAgent();
}
