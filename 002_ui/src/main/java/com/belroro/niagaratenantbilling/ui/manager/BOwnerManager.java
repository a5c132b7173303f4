/*
 * Manager for an owner group that lists and creates BOwner components, with the invoice-generation
 * command turned on. It puts an auto-billing profile column ahead of the contact columns that
 * BUserDetailsManager supplies.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.belroro.niagaratenantbilling.owner.BOwner;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrColumn;

@NiagaraType(
  agent = @AgentOn(
    types = { "niagaraTenantBilling:OwnerGroup" },
    requiredPermissions = "r"
  )
)
public final class BOwnerManager
  extends BUserDetailsManager
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOwnerManager.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BOwnerManager() {
    // The base Controller then builds the invoice command, which is enabled only while rows are
    // selected.
    setIncludeGenerateInvoiceCommand(true);
  }

  @Override
  protected Type getComponentNewType() {
    return BOwner.TYPE;
  }

  @Override
  protected MgrColumn[] getComponentColumns() {
    // Prepending puts auto-billing right after path and name, before every column the superclass
    // returns.
    return appendColumns(new MgrColumn[] {colAutoBilling}, super.getComponentColumns());
  }

  MgrColumn colAutoBilling = new MgrColumnAutoBillingProfile(BOwner.autoBillingProfile, 3);
}
