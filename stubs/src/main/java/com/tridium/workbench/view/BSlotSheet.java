// Stand-in for the host API (workbench:SlotSheet): the generic SlotSheet view of every component; shows the component.
package com.tridium.workbench.view;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.view.BWbComponentView;

public class BSlotSheet extends BWbComponentView {
  public BSlotSheet() {}
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSlotSheet.class);
}
