/*
 * Manager for a timed meter schedule group that lists and creates BTimedMeterSchedule components,
 * with the import, export and invoice commands all off. Each load checks operator read permission
 * first and then limits the table to one selected row.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.belroro.niagaratenantbilling.meter.BTimedMeterSchedule;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType(
  agent = @AgentOn(
    types = { "niagaraTenantBilling:TimedMeterScheduleGroup" },
    requiredPermissions = "r"
  )
)
public final class BTimedMeterScheduleManager
  extends BSimpleAbstractManager
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTimedMeterScheduleManager.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BTimedMeterScheduleManager() {
    setIncludeImportExportCommands(false);
    setIncludeGenerateInvoiceCommand(false);
  }

  @Override
  public void doLoadValue(BObject obj, Context cx) {
    // The check runs only when a context with a user is given; without one, the load goes ahead. A
    // user lacking operator read on this view gets a PermissionException, and the base load never
    // runs.
    if( cx != null && cx.getUser() != null && 
      !cx.getUser().getPermissionsFor(this).hasOperatorRead() ){
        throw new PermissionException();
    }
    
    super.doLoadValue(obj, cx);
    // This is applied after every load, so each reload keeps single selection on.
    getModel().getTable().setMultipleSelection(false);
  }

  @Override
  protected Type getComponentNewType() {
    return BTimedMeterSchedule.TYPE;
  }
}
