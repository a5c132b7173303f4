// Stand-in for the host API (workbench:PropertySheet): the generic PropertySheet view of every component; shows the component.
package com.tridium.workbench.view;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.view.BWbComponentView;

public class BPropertySheet extends BWbComponentView {
  public BPropertySheet() {}
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPropertySheet.class);
}
