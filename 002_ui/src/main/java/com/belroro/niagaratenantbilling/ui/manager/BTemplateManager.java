/*
 * Manager for a template group that lists and creates BTemplate components. Import and export are
 * off, and the invoice command stays at its default of off. Beyond path and name, it shows one
 * column: the Px file of each template's view.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.belroro.niagaratenantbilling.template.BTemplate;

import javax.baja.agent.BPxView;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrColumn;

@NiagaraType(
  agent = @AgentOn(
    types = { "niagaraTenantBilling:TemplateGroup" },
    requiredPermissions = "r"
  )
)
public final class BTemplateManager
  extends BSimpleAbstractManager
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTemplateManager.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BTemplateManager() {
    setIncludeImportExportCommands(false);
  }

  @Override
  protected Type getComponentNewType() {
    return BTemplate.TYPE;
  }

  @Override
  protected MgrColumn[] getComponentColumns()
  {
    return new MgrColumn[] { colPxFile };
  }

  // The column follows two properties in turn, first the template's view and then that view's
  // pxFile, so it shows a value one level down.
  MgrColumn colPxFile = new MgrColumn.PropPath(new Property[]{BTemplate.view, BPxView.pxFile}, 1);
}
