package com.belroro.niagaratenantbilling.ui.fieldeditor;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.text.BTextEditor;
import javax.baja.util.Lexicon;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * BInvoiceReferenceFE allows the User to tag an automatically generated Invoice
 * with a reference for the billing period.
 * Validation ensures this cannot be left empty.
 *
 */
@NiagaraType
public final class BInvoiceReferenceFE
    extends BWbFieldEditor {

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    /**
     * {@code Type} instance Singleton.
     */
    public static final Type TYPE = Sys.loadType(BInvoiceReferenceFE.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    ////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////

    /**
     * Create a field editor.
     */
    public BInvoiceReferenceFE() {
        // Whenever the text is modified we need to inform the workbench so it can update the UI.
        linkTo(text, BTextEditor.textModified, setModified);
        setContent(text);
    }

    ////////////////////////////////////////////////////////////////
    // Implementation
    ////////////////////////////////////////////////////////////////

    /**
     * Simply copy the value into the text field (unless this user does not have read permissions).
     *
     * @param value   BObject instance being edited
     * @param context Context instance
     * @throws Exception Error throws by this method
     */
    @Override
    protected void doLoadValue(BObject value, Context context)
        throws Exception {
        // The read check runs only when the context carries a user; a null context, or one without
        // a user, loads with no check at all.
        if ((context != null) && (context.getUser() != null)) {
            if (!context.getUser().getPermissionsFor(this).hasOperatorRead()) {
                throw new PermissionException();
            }
        }
        // The value is shown through toString, so any BObject loads here, not only a BString.
        text.setText(value.toString());
    }

    /**
     * Return the contents of the text field as a BString.
     *
     * @param value BObject instance being edited
     * @param cx    Context instance
     * @return BObject instance with the contents of the text field
     * @throws CannotSaveException if the text field is empty
     * @throws Exception           Error throws by this method
     */
    @Override
    protected BObject doSaveValue(BObject value, Context cx)
        throws CannotSaveException, Exception {
        // Writes need operator write permission, checked only when the context carries a user.
        if ((cx != null) && (cx.getUser() != null)) {
            if (!cx.getUser().getPermissionsFor(this).hasOperatorWrite()) {
                throw new PermissionException();
            }
        }
        String invoiceReference = text.getText();
        // Only zero-length text is rejected; text made only of spaces is not empty and saves as
        // is.
        if (invoiceReference.isEmpty()) {
            // The message comes from this module's lexicon, resolved for the given context.
            Lexicon lex = Lexicon.make(getType().getModule(), cx);
            throw new CannotSaveException(lex.getText("fieldeditors.invoiceRef.cannotBeEmpty"));
        }
        return BString.make(invoiceReference);
    }

    protected void doSetReadonly(boolean readonly) {
        if (text != null) {
            text.setEditable(!readonly);
        }
    }

    ////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////

    private BTextField text = new BTextField("", 40);
}
