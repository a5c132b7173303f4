/*
 * Workbench manager that opens on a Utility and lists its flat-rate and timed meters in a table.
 * It extends BStatusEnabledManager, so the columns run path, name, status and enabled, then the
 * meter columns declared here. The nested Model limits both the listed types and the types offered
 * for new rows to the two meter types. The nested Controller turns a double-click into the edit
 * command instead of navigating to the meter.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.belroro.niagaratenantbilling.meter.BFlatRateMeter;
import com.belroro.niagaratenantbilling.meter.BMeter;
import com.belroro.niagaratenantbilling.meter.BTimedMeter;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.workbench.mgr.BMgrTable;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

@NiagaraType(
  agent = @AgentOn(
    types = { "niagaraTenantBilling:Utility" },
    requiredPermissions = "r"
  )
)
public final class BMeterManager
  extends BStatusEnabledManager
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMeterManager.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BMeterManager() {
    // With this flag off, the Controller never creates the CSV import and export commands, and
    // makeCommands adds neither of them.
    setIncludeImportExportCommands(false);
  }

  @Override
  protected MgrModel makeModel() { return new Model(this); }

  @Override
  protected MgrController makeController() {
    return new Controller(this);
  }

  class Controller extends BSimpleAbstractManager.Controller {
    Controller(BSimpleAbstractManager manager) {
      super(manager);
    }

    /**
     * Replaces the base double-click, which hyperlinks to the row's component.
     */
    @Override
    public void cellDoubleClicked(BMgrTable table, BMouseEvent event, int row, int col) {
      // When edit is disabled, the double-click does nothing at all.
      if (edit.isEnabled()) {
        edit.invoke();
      }
    }
  }

  class Model
    extends BSimpleAbstractManager.Model
  {
    Model(BSimpleAbstractManager manager) { super(manager); }

    @Override
    public MgrTypeInfo[] getNewTypes()
    {
      // Both meter types are offered in the New dialog. The base model would offer only
      // getComponentNewType(), which this manager leaves at BComponent.
      return new MgrTypeInfo[] { MgrTypeInfo.make(BFlatRateMeter.TYPE), MgrTypeInfo.make(BTimedMeter.TYPE) };
    }

    @Override
    public Type[] getIncludeTypes() {
      // Only children of these two types appear as rows, so other components under the utility
      // stay out of the table.
      return new Type[] { BFlatRateMeter.TYPE, BTimedMeter.TYPE };
    }

    @Override
    protected String makeTableTitle() {
      // The title comes from the shared lexicon instead of the friendly type name the base model
      // would build.
      return BSimpleAbstractManager.lex.getText("manager.meter.title");
    }
  }

  @Override
  protected MgrColumn[] getComponentColumns()
  {
    // The meter columns follow status and enabled from the superclass, and all of these follow the
    // path and name columns that Model.makeColumns puts first.
    return appendColumns(super.getComponentColumns(),
                         new MgrColumn[] {
                             colDescription, colMeterType, colReference, colHistoryId, colCheckData,
                             colCheckDataIntervalDeadband, colNegativeUsage, colIgnoreHidden, colStatusFilter,
                             colUtilityRate, colTimedMeterSchedule
                         });
  }

  // Each column from here to colStatusFilter reads a property defined on BMeter, so it applies to
  // both meter types.
  MgrColumn colDescription = new MgrColumn.Prop(BMeter.description, 1);
  MgrColumn colMeterType = new MgrColumn.Prop(BMeter.meterType, 1);
  MgrColumn colReference = new MgrColumn.Prop(BMeter.reference, 3);
  MgrColumn colHistoryId = new MgrColumn.Prop(BMeter.historyId, 1);
  MgrColumn colCheckData = new MgrColumn.Prop(BMeter.checkData, 1);
  MgrColumn colCheckDataIntervalDeadband = new MgrColumn.Prop(BMeter.checkDataIntervalDeadband, 3);
  MgrColumn colNegativeUsage = new MgrColumn.Prop(BMeter.allowNegativeUsage, 1);
  MgrColumn colIgnoreHidden = new MgrColumn.Prop(BMeter.ignoreHiddenRecs, 1);
  MgrColumn colStatusFilter = new MgrColumn.Prop(BMeter.statusFilter, 1);
  // The next two columns each read a property that only one meter subclass defines: utilityRate on
  // BFlatRateMeter and timedMeterSchedule on BTimedMeter.
  MgrColumn colUtilityRate = new MgrPropTypeColumn(BFlatRateMeter.utilityRate, 1);
  MgrColumn colTimedMeterSchedule = new MgrPropTypeColumn(this, BTimedMeter.timedMeterSchedule, 1);

}
