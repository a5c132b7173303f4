/*
 * Base field editor with two list drop-downs side by side, where choosing a parent entry is meant
 * to refill the child list. A link on the parent list's action fires the parentDropDownChanged
 * action, which runs the subclass hook onParentDropDownChanged and then marks the editor modified.
 * Picking a child only marks the editor modified. doLoadValue empties both lists, so subclasses
 * call it first and then refill them. The read-only state disables both lists.
 */
package com.belroro.niagaratenantbilling.ui.fieldeditor;

import javax.baja.gx.BInsets;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.sys.Action;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

@NiagaraType
@NiagaraAction(
        name = "parentDropDownChanged"
)
public abstract class BAbstractDualDropDownFE extends BWbFieldEditor
{
    public static final Action parentDropDownChanged = newAction(0, null);

    public void parentDropDownChanged() { invoke(parentDropDownChanged, null, null); }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BAbstractDualDropDownFE.class);

    /**
     * Both lists are created by field initializers before this body runs, so they can be laid out
     * and linked here. The child list sits in its own border pane with a padding of 2, which
     * hideParentDropDown later sets to zero.
     */
    public BAbstractDualDropDownFE()
    {
        BFlowPane flow = new BFlowPane(BHalign.left);
        flow.add(null, parentDropDown);
        childDropBorderPane = new BBorderPane(childDropDown, 0, 0, 0, 2);
        flow.add(null, childDropBorderPane);
        // A parent list action is routed through the framework action rather than a direct call,
        // so the change is handled by doParentDropDownChanged.
        linkTo(null, parentDropDown, BListDropDown.listActionPerformed,
                parentDropDownChanged);
        linkTo(null, childDropDown, BListDropDown.listActionPerformed,
                setModified);
        // create border pane to show proper field editor border
        setContent(new BBorderPane(flow, 2, 0, 2, 0));
    }

    /**
     * @see BWbFieldEditor#doLoadValue
     */
    @Override
    protected void doLoadValue(BObject obj, Context cx) throws Exception
    {
        // The read-permission check runs only when there is a context with a user. A null context,
        // or one without a user, loads without any check.
        if (cx != null)
            if (cx.getUser() != null)
                if (!cx.getUser().getPermissionsFor(this).hasOperatorRead())
                    throw new PermissionException();
        // Selections are cleared before the items are removed, leaving both lists empty with
        // nothing selected for the subclass to refill.
        parentDropDown.getList().setSelectedItem(null);
        childDropDown.getList().setSelectedItem(null);
        parentDropDown.getList().removeAllItems();
        childDropDown.getList().removeAllItems();
        // The enabled state is applied again on each load, so the lists follow the current
        // read-only flag.
        parentDropDown.setEnabled(!isReadonly());
        childDropDown.setEnabled(!isReadonly());
    }

    /**
     * @see BWbFieldEditor#doSetReadonly
     */
    @Override
    protected void doSetReadonly(boolean b)
    {
        parentDropDown.setEnabled(!b);
        childDropDown.setEnabled(!b);
    }

    /**
     * @see #parentDropDownChanged
     */
    public final void doParentDropDownChanged(Context cx)
    {
        // This is the same read-permission gate as in doLoadValue, applied before the subclass
        // hook runs.
        if (cx != null)
            if (cx.getUser() != null)
                if (!cx.getUser().getPermissionsFor(this).hasOperatorRead())
                    throw new PermissionException();
        onParentDropDownChanged();
        // The editor is marked modified after the hook, even when the hook leaves the child
        // selection unchanged.
        setModified();
    }

    protected abstract void onParentDropDownChanged();

    /**
     * Selects the first parent entry only when the list has items and nothing is selected (index
     * -1 or lower). It then fires the action so the child list is filled. With an existing
     * selection or an empty list it does nothing.
     */
    public void selectIfNothingSelected()
    {
        if ((parentDropDown.getList().getItemCount() > 0) &&
                (parentDropDown.getList().getSelectedIndex() <= -1))
        {
            parentDropDown.getList().setSelectedIndex(0);
            parentDropDownChanged();
        }
    }

    /**
     * Reports empty from the parent list alone, whatever the child list holds.
     */
    public boolean isEmpty()
    {
        return parentDropDown.getList().getItemCount() <= 0;
    }

    /**
     * Besides hiding the parent list, this removes the 2-pixel gap that separated the child list
     * from it.
     */
    protected final void hideParentDropDown()
    {
        parentDropDown.setVisible(false);
        childDropBorderPane.setPadding(BInsets.make(0, 0, 0, 0));
    }

    /////////////////////////////////////////////////////////
// Fields
/////////////////////////////////////////////////////////
    protected BListDropDown parentDropDown = new BListDropDown();
    protected BListDropDown childDropDown = new BListDropDown();
    private BBorderPane childDropBorderPane = null;
}
