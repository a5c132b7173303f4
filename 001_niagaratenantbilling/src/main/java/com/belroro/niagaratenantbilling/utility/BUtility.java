/*
 * Niagara component type for a utility, built on BDetails, that may only be placed under a utility
 * group or a meter and shows its own icon.
 */
package com.belroro.niagaratenantbilling.utility;

import com.belroro.niagaratenantbilling.BDetails;
import com.belroro.niagaratenantbilling.meter.BMeter;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public final class BUtility extends BDetails
{
  @Override
  public Type getType() { return TYPE; }
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Type TYPE = Sys.loadType(BUtility.class);

  /* ------------ End Baja Auto Generated Code ------------ */
  
  @Override
  public boolean isParentLegal(BComponent parent) {
    // Any other parent type is refused when the component is added.
    return parent instanceof BUtilityGroup || parent instanceof BMeter;
  }
  
  public BIcon getIcon() {
    return icon;
  }

  /**
   * A single static icon instance is shared by every utility.
   */
  private static final BIcon icon = BIcon.make("module://niagaraTenantBilling/res/utility.png");

}
