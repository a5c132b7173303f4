/*
 * Manager that lists and creates BTenant components and enables the invoice command for selected
 * tenants. It shows auto-billing, tenant id and account number ahead of the contact columns from
 * BUserDetailsManager. Its agent registration names the Owner type, so it is offered on owner
 * components.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.belroro.niagaratenantbilling.tenant.BTenant;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrColumn;

@NiagaraType(
  agent = @AgentOn(
    types = { "niagaraTenantBilling:Owner" },
    requiredPermissions = "r"
  )
)
public final class BTenantManager
  extends BUserDetailsManager
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTenantManager.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BTenantManager() {
    // The base Controller then builds the invoice command, which is enabled only while rows are
    // selected.
    setIncludeGenerateInvoiceCommand(true);
  }

  @Override
  protected Type getComponentNewType() {
    return BTenant.TYPE;
  }

  @Override
  protected MgrColumn[] getComponentColumns()
  {
    // The resulting order is path, name, auto-billing, id, account number, and then the columns
    // supplied by BUserDetailsManager.
    return appendColumns(new MgrColumn[] { colAutoBilling, colTenantId, colAccountNumber }, super.getComponentColumns());
  }

  // The tenant's own autoBillingProfile property (NULL means the owner's profile applies).
  MgrColumn colAutoBilling = new MgrColumnAutoBillingProfile(BTenant.autoBillingProfile, 3);
  MgrColumn colTenantId = new MgrColumn.Prop(BTenant.id, 4);
  MgrColumn colAccountNumber = new MgrColumn.Prop(BTenant.accountNumber, 1);
}
