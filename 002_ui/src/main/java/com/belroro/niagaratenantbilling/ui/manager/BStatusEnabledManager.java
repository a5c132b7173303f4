/*
 * Base for managers whose rows carry the status and enabled properties of
 * BTenantBillingStatusEnabledComponent. It supplies those two columns, and subclasses append
 * theirs after them.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.belroro.niagaratenantbilling.BTenantBillingStatusEnabledComponent;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrColumn;

@NiagaraType
public abstract class BStatusEnabledManager
  extends BSimpleAbstractManager
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStatusEnabledManager.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  protected MgrColumn[] getComponentColumns()
  {
    // This replaces the base list, which is empty, and Model.makeColumns places these two columns
    // after path and name.
    return new MgrColumn[] { colStatus, colEnabled };
  }

  protected MgrColumn colStatus = new MgrColumn.Prop(BTenantBillingStatusEnabledComponent.status, 4);
  protected MgrColumn colEnabled = new MgrColumn.Prop(BTenantBillingStatusEnabledComponent.enabled, 3);
}
