/*
 * Defines the component that BTemplate requires as its parent, itself allowed only directly under
 * the tenant billing service, with its own tree icon.
 */
package com.belroro.niagaratenantbilling.template;

import com.belroro.niagaratenantbilling.BTenantBillingComponent;
import com.belroro.niagaratenantbilling.BTenantBillingService;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BTemplateGroup - Group folder for BTemplate components
 */
@NiagaraType
public final class BTemplateGroup extends BTenantBillingComponent {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTemplateGroup.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    @Override
    public boolean isParentLegal(BComponent parent) {
        // Only a direct child of the tenant billing service passes this check; any other parent is
        // refused.
        return parent instanceof BTenantBillingService;
    }

    public BIcon getIcon() {
        return icon;
    }
    /**
     * Created once when the class loads and shared by every instance through getIcon.
     */
    private static final BIcon icon = BIcon.make("module://niagaraTenantBilling/res/templateGroup.png");
}
