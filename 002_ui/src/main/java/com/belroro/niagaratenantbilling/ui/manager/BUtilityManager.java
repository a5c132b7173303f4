/*
 * Manager for a utility group that lists and creates BUtility components. It keeps the columns and
 * commands of BDetailsManager and changes only the component type used for listing and for new
 * rows.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.belroro.niagaratenantbilling.utility.BUtility;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType(
  agent = @AgentOn(
    types = { "niagaraTenantBilling:UtilityGroup" },
    requiredPermissions = "r"
  )
)
public final class BUtilityManager
  extends BDetailsManager
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BUtilityManager.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  protected Type getComponentNewType()
  {
    return BUtility.TYPE;
  }
}
