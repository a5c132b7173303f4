/*
 * A field editor for an ord that pairs a check box with a dual component ord editor. When the box
 * is ticked, the ord editor is set read-only and saving yields BOrd.NULL. Otherwise saving returns
 * whatever the ord editor saves. Loading ticks the box exactly when the loaded ord is null. Each
 * click on the box runs the checkBoxModified action, which locks or unlocks the ord editor and
 * marks this editor modified.
 */
package com.belroro.niagaratenantbilling.ui.fieldeditor;

import com.belroro.niagaratenantbilling.BTenantBillingService;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.sys.Action;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbPlugin;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

@NiagaraType
@NiagaraAction(
    name = "checkBoxModified"
)
/**
 * Field editor class to allow selection of an auto billing profile.
 */
public final class BTenantAutoBillingProfileFE
    extends BWbFieldEditor {

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Action "checkBoxModified"

    /**
     * Slot for the {@code checkBoxModified} action.
     */
    public static final Action checkBoxModified = newAction(0, null);

    /**
     * Invoke the {@code checkBoxModified} action.
     */
    public void checkBoxModified() {
        invoke(checkBoxModified, null, null);
    }

    //endregion Action "checkBoxModified"

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    /**
     * {@code Type} instance Singleton.
     *
     * @see com.belroro.niagaratenantbilling.ui.fieldeditor.BTenantAutoBillingProfileFE
     */
    public static final Type TYPE = Sys.loadType(BTenantAutoBillingProfileFE.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    ////////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////////

    public BTenantAutoBillingProfileFE() {
        // Each check box click invokes the checkBoxModified action, so doCheckBoxModified runs on
        // every toggle.
        linkTo(null, checkBox, BCheckBox.actionPerformed, checkBoxModified);
        BGridPane pane = new BGridPane(2);
        pane.add(null, checkBox);
        BBorderPane border = new BBorderPane(dualCompFe, 0, 0, 0, 2);
        pane.add(null, border);
        // Forwards the inner ord editor's setModified to this editor, so a change made there marks
        // the whole editor as needing a save.
        linkTo(null, dualCompFe, BWbPlugin.setModified, BWbPlugin.setModified);
        setContent(new BBorderPane(pane, 2, 0, 2, 0));
    }

    ////////////////////////////////////////////////////////////////
    // BWbFieldEditor
    ////////////////////////////////////////////////////////////////

    /**
     * Load a value into the FE.
     */
    protected void doLoadValue(BObject value, Context context)
        throws Exception {

        // Operator read permission is checked only when the context carries a user; a null context
        // or a context without a user skips the check.
        if ((context != null) && (context.getUser() != null)) {
            if (!context.getUser().getPermissionsFor(this).hasOperatorRead()) {
                throw new PermissionException();
            }
        }

        // These facets tell the inner ord editor which parent and child component types to offer.
        // Wrapping the given context keeps its other data available to the inner editor.
        BFacets facets = BFacets.make(
            "parentType", BString.make("niagaraTenantBilling:AutoBillingGroup"),
            "childType", BString.make("niagaraTenantBilling:AutoBillingProfile")
        );
        BasicContext cx = new BasicContext(context, facets);
        dualCompFe.loadValue(value, cx);

        // A null ord means no profile is chosen, so the ord editor is locked and the box ticked.
        // For example, loading BOrd.NULL gives a ticked box beside a read-only ord editor.
        BOrd ord = (BOrd) value;
        dualCompFe.setReadonly(ord.isNull());
        checkBox.setSelected(ord.isNull());
        this.repaint();
    }

    /**
     * When saving return the ord based on the selected comp. If the checkbox is selected, return BOrd.NULL.
     */
    protected BObject doSaveValue(BObject value, Context cx)
        throws CannotSaveException, Exception {
        if ((cx != null) && (cx.getUser() != null)) {
            if (!cx.getUser().getPermissionsFor(this).hasOperatorWrite()) {
                throw new PermissionException();
            }
        }
        // A ticked box takes precedence over any selection still shown in the ord editor, so that
        // selection is not saved.
        if (checkBox.isSelected()) {
            return BOrd.NULL;
        } else {
            return dualCompFe.saveValue(value, cx);
        }
    }

    public void doCheckBoxModified(Context cx)
        throws Exception {
        if ((cx != null) && (cx.getUser() != null)) {
            if (!cx.getUser().getPermissionsFor(this).hasOperatorRead()) {
                throw new PermissionException();
            }
        }
        // The ord editor is locked when the box is ticked and unlocked when it is cleared.
        // selectIfNothingSelected is called in both cases, then setModified flags the change to
        // the workbench.
        dualCompFe.setReadonly(checkBox.isSelected());
        dualCompFe.selectIfNothingSelected();
        setModified();
        this.repaint();
    }

    ////////////////////////////////////////////////////////////////
    // Private fields
    ////////////////////////////////////////////////////////////////

    private static final Lexicon lex =
        Lexicon.make(BTenantBillingService.class);

    /**
     * The label text comes from the lexicon of the BTenantBillingService module, not from this
     * editor's own module.
     */
    private BCheckBox checkBox = new BCheckBox(lex.get("fieldeditors.tenantautobilling.checklabel"), true);
    private BDualComponentOrdFE dualCompFe = new BDualComponentOrdFE();
}
