package com.belroro.niagaratenantbilling.template;

import com.belroro.niagaratenantbilling.BTenantBillingComponent;

import javax.baja.agent.BPxView;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BTemplate - a Component that provides a Px View
 */
@NiagaraType
/*
The Px view for the component.
*/
@NiagaraProperty(
        name = "view",
        type = "BPxView",
        defaultValue = "new BPxView()",
        flags = Flags.HIDDEN,
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
)
public final class BTemplate extends BTenantBillingComponent {
////////////////////////////////////////////////////////////////
// Property "view"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code view} property.
     * The Px view for the component.
     *
     * @see #getView
     * @see #setView
     */
    @Generated
    public static final Property view = newProperty(Flags.HIDDEN, new BPxView(), BFacets.make("enablePopOut", BBoolean.make(false)));

    /**
     * Get the {@code view} property.
     * The Px view for the component.
     *
     * @see #view
     */
    @Generated
    public BPxView getView() {
        return (BPxView) get(view);
    }

    /**
     * Set the {@code view} property.
     * The Px view for the component.
     *
     * @see #view
     */
    @Generated
    public void setView(BPxView v) {
        set(view, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    @Generated
    public Type getType() {
        return TYPE;
    }

    @Generated
    public static final Type TYPE = Sys.loadType(BTemplate.class);

    @Override
    public boolean isParentLegal(BComponent parent) {
        return parent instanceof BTemplateGroup;
    }

    public BIcon getIcon() {
        return icon;
    }
    private static final BIcon icon = BIcon.make("module://niagaraTenantBilling/res/template.png");
}
