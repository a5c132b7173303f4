/*
 * Base for the owner and tenant managers. It appends contact name, contact email and company logo
 * columns after the columns that BDetailsManager supplies. All three columns take their property
 * definitions from BOwner.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.belroro.niagaratenantbilling.owner.BOwner;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrColumn;

@NiagaraType
public abstract class BUserDetailsManager
  extends BDetailsManager
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BUserDetailsManager.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  protected MgrColumn[] getComponentColumns()
  {
    // The contact columns go last, so subclasses that prepend their own columns keep the contact
    // columns at the end.
    return appendColumns(super.getComponentColumns(), new MgrColumn[] { colContactName, colContactEmail, colCompanyLogo });
  }

  MgrColumn colContactName = new MgrColumn.Prop(BOwner.contactName, 1);
  MgrColumn colContactEmail = new MgrColumn.Prop(BOwner.contactEmail, 1);
  MgrColumn colCompanyLogo = new MgrColumn.Prop(BOwner.companyLogo, 1);
}
