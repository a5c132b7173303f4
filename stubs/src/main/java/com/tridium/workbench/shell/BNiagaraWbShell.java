// Stand-in for the host API (com.tridium.workbench.shell.BNiagaraWbShell): signatures only, bodies to be filled where a job reaches them.
package com.tridium.workbench.shell;

import javax.baja.workbench.BWbShell;

public class BNiagaraWbShell extends BWbShell {
  public BNiagaraWbShell() {}
  public ShellTab tab() { return null; }
}
