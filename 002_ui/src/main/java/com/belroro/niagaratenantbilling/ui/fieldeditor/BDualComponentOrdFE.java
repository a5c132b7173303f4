/*
 * Field editor for a component ord that lets the user pick a component in two steps: first its
 * parent, then the component itself. On load it runs a BQL query through the active ord for every
 * component of the type named by the childType facet whose parent has the parentType facet's type,
 * optionally narrowed by an extra predicate. It resolves the returned handle ords in one batch and
 * groups the components by parent. Parents fill the first list, each carrying its sorted children,
 * and selecting a parent rebuilds the child list. Saving writes back the handle ord of the
 * selected child, or the null ord.
 */
package com.belroro.niagaratenantbilling.ui.fieldeditor;

import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.Comparator;
import java.util.HashMap;
import java.util.logging.Level;

import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.ColumnList;
import javax.baja.collection.TableCursor;
import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BImage;
import javax.baja.naming.BLocalHost;
import javax.baja.naming.BOrd;
import javax.baja.naming.BatchResolve;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.nre.util.SortUtil;
import javax.baja.security.PermissionException;
import javax.baja.status.BIStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.list.BList;
import javax.baja.ui.list.ListRenderer;
import javax.baja.workbench.BWbShell;

@NiagaraType
@NiagaraAction(
        name = "parentDropDownChanged"
)
public class BDualComponentOrdFE  extends BAbstractDualDropDownFE
{
    public static final Action parentDropDownChanged = newAction(0, null);

    public void parentDropDownChanged() { invoke(parentDropDownChanged, null, null); }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BDualComponentOrdFE.class);

    /**
     * Both lists use the status-aware renderer, which casts every value to ComponentItem, so only
     * ComponentItem instances may be added to them.
     */
    public BDualComponentOrdFE()
    {
        // override renderers with a renderer that colors items by status
        parentDropDown.getList().setRenderer(new Renderer());
        childDropDown.getList().setRenderer(new Renderer());
    }

    /**
     * @see javax.baja.workbench.fieldeditor.BWbFieldEditor#doLoadValue
     */
    @Override
    protected void doLoadValue(BObject obj, Context cx) throws Exception
    {
        if(cx != null)
            if(cx.getUser() != null)
                if (!cx.getUser().getPermissionsFor(this).hasOperatorRead())
                    throw new PermissionException();

        // The base load empties both lists, so the rebuild below always starts from nothing.
        super.doLoadValue(obj, cx);
        // The children of an earlier load are no longer shown.
        sub.unsubscribeAll();
        // Without an enclosing workbench shell there is no active ord to query against. The lists
        // stay empty, and the loaded ord is not stored.
        if (BWbShell.getWbShell(this) == null) return;

        // Kept so that selectCurrentOrd can preselect the matching parent and child.
        currentOrd = (BOrd) obj;
        try
        {
            BOrd activeOrd = BWbShell.getWbShell(this).getActiveOrd();
            // Example: with parentType x:Parent, childType x:Child and no predicate, the ord is
            // station:|slot:/|bql:select handleOrd, name from x:Child where parent.type =
            // 'x:Parent' order by parent.handleOrd.
            StringBuffer buff = new StringBuffer();
            buff.append("station:|slot:/|bql:");
            buff.append("select handleOrd, name from ");
            // getChildType and getParentType throw when the facet or the context is missing. The
            // outer catch logs that, leaving the lists empty.
            buff.append(getChildType(cx).toString());
            buff.append(" where parent.type = '");
            buff.append(getParentType(cx).toString());
            buff.append("'");
            // The extra predicate is wrapped in parentheses, so an 'or' inside it stays bound to
            // itself and cannot bypass the parent-type condition.
            if (!exPredicate.isEmpty())
            {
                buff.append(" and (");
                buff.append(exPredicate);
                buff.append(")");
            }
            buff.append(" order by parent.handleOrd");
            if (TenantBillingToolkit.log.isLoggable(Level.FINE)) TenantBillingToolkit.log.fine("Comp FE ORD: " + buff);
            BOrd qOrd = BOrd.make(activeOrd, buff.toString());
            // A null result skips the rest, leaving both lists empty.
            BITable result = (BITable)qOrd.get();
            if (result != null)
            {
                ColumnList columns = result.getColumns();
                // Only the first column, handleOrd, is read. The name column is not used here.
                Column ordColumn = columns.get(0);
                try (TableCursor c = result.cursor())
                {
                    Array ordArray = new Array(BOrd.class);
                    while (c.next())
                    {
                        String handleOrdStr = c.cell(ordColumn).toString(null);
                        // Each handle ord string is made relative to the active ord and normalized
                        // before the batch resolve.
                        BOrd newOrd = BOrd.make(activeOrd, handleOrdStr).normalize();
                        ordArray.add(newOrd);
                    }
                    // All collected ords are resolved in one BatchResolve against the local host,
                    // and the target components come back as one array.
                    BatchResolve batch = new BatchResolve((BOrd[])ordArray.trim());
                    batch.resolve(BLocalHost.INSTANCE);

                    BComponent[] comps = batch.getTargetComponents();
                    Object siblings = null;
                    // Groups components by parent object, with the value being an Array of that
                    // parent's children. For example, rows whose parents are A, B, A give two
                    // keys, with A holding two children.
                    HashMap compHash = new HashMap();
                    for (int i = 0; i < comps.length; i++)
                    {
                        siblings = compHash.get(comps[i].getParent());
                        if (siblings == null)
                        {
                            siblings = new Array(BComponent.class);
                        }
                        ((Array)siblings).add(comps[i]);
                        compHash.put(comps[i].getParent(), siblings);
                    }

                    Object[] keys = compHash.keySet().toArray();
                    try
                    {
                        // Parents and children are both ordered by slot name using
                        // String.compareTo, which is case-sensitive, so 'Zone' sorts before
                        // 'meter'.
                        Comparator cmp = new Comparator()
                        {
                            @Override
                            public int compare(Object v1, Object v2)
                            {
                                return ((BComponent) v1).getName().compareTo(((BComponent) v2).getName());
                            }
                        };
                        SortUtil.sort(keys, keys, cmp);
                        for (int i = 0; i < keys.length; i++)
                        {
                            BComponent parent = (BComponent)keys[i];
                            // Each parent and child is leased before its name, icon and status are
                            // read for the list entries.
                            parent.lease();
                            BComponent[] children = (BComponent[])((Array)compHash.get(parent)).trim();
                            for (int j = 0; j < children.length; j++)
                            {
                                children[j].lease();
                            }
                            SortUtil.sort(children, children, cmp);
                            // This subscription on the shown children is released by
                            // sub.unsubscribeAll at the next load, or at once if building the list
                            // fails.
                            sub.subscribe(children, 0, null);

                            ParentComponentItem parComp = new ParentComponentItem(parent, children);
                            parentDropDown.getList().addItem(parComp.getImage(), parComp);
                        }
                    }
                    catch (Exception e)
                    {
                        TenantBillingToolkit.log.log(Level.SEVERE, "Error while building the component list: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
                        sub.unsubscribeAll();
                    }

                    // This runs even when the query returned no rows. In that case
                    // selectCurrentOrd finds an empty parent list and selects nothing.
                    selectCurrentOrd();
                }
            }
        }
        catch (Exception e)
        {
            String msg = "Error - could not load information from history service: " + e.getMessage();
            TenantBillingToolkit.log.log(Level.SEVERE, msg, TenantBillingToolkit.log.isLoggable(Level.FINE)? e: null);
        }
    }

    /**
     * @see javax.baja.workbench.fieldeditor.BWbFieldEditor#doSaveValue
     */
    protected BObject doSaveValue(BObject obj, Context cx)
    {
        if(cx != null)
            if(cx.getUser() != null)
                if(!cx.getUser().getPermissionsFor(this).hasOperatorWrite())
                    throw new PermissionException();

        // The selected child's component supplies its handle ord. With no child selected, the
        // saved value is the null ord.
        ComponentItem selectedItem = (ComponentItem)childDropDown.getList().getSelectedItem();
        if (selectedItem != null)
        {
            currentOrd = selectedItem.getComponent().getHandleOrd();
        }
        else
        {
            currentOrd = BOrd.NULL;
        }
        // currentOrd is updated as well, so a later selectCurrentOrd uses the saved choice. The
        // returned ord is made from its string form.
        return BOrd.make(currentOrd.toString());
    }

    /**
     * Selects the parent entry that owns the component named by currentOrd, then fills the child
     * list with that component preselected. If no entry matches and setSelectFirstItem was called,
     * the first parent is chosen and the editor is marked modified, since the shown choice now
     * differs from the loaded value. Otherwise nothing is selected.
     */
    private void selectCurrentOrd()
    {
        if (parentDropDown.getList().getItemCount() > 0)
        {
            try
            {
                int newIndex = -1;
                BList list = parentDropDown.getList();
                BComponent comp = null;
                if ((currentOrd != null) && !currentOrd.isNull())
                {
                    // The stored ord is resolved against the active ord to find the component's
                    // real parent. That parent is then compared by equals with each entry's
                    // component.
                    comp = (BComponent)BOrd.make(BWbShell.getWbShell(this).getActiveOrd(),
                            currentOrd).get();
                    BComponent parentComp = (BComponent)comp.getParent();
                    for (int i = 0; i < list.getItemCount(); i++)
                    {
                        if (((ComponentItem)list.getItem(i)).getComponent().equals(parentComp))
                        {
                            newIndex = i;
                            break;
                        }
                    }
                }
                if (selectFirstItemInList && (newIndex == -1))
                {
                    newIndex = 0;
                    setModified();
                }
                // After the first-parent fallback, comp is null or belongs to another parent.
                // updateChildDropDown then finds no match and selects the child at index 0.
                if (newIndex > -1)
                {
                    list.setSelectedIndex(newIndex);
                    updateChildDropDown(comp);
                }
            }
            catch (Exception e)
            {
                // A failed resolve, for example an ord that no longer reaches a component, is
                // logged at FINE and leaves the parent list without a selection.
                String msg = "Error - Could not resolve component for current Ord: " + e.getMessage();
                TenantBillingToolkit.log.log(Level.FINE, msg, TenantBillingToolkit.log.isLoggable(Level.FINE)? e: null);
                try
                {
                    parentDropDown.getList().setSelectedItem(null);
                }
                catch (Exception e2)
                {
                    msg = "Fatal error selecting no list argument: " + e2.getMessage();
                    TenantBillingToolkit.log.log(Level.FINE, msg, TenantBillingToolkit.log.isLoggable(Level.FINE)? e2: null);
                }
            }
        }
    }

    /**
     * Colors entries from their component's status. Components without status get no background
     * and the default foreground.
     */
    private static class Renderer extends ListRenderer
    {
        public BBrush getBackground(ListRenderer.Item item)
        {
            ComponentItem compItem = (ComponentItem)item.value;
            if (compItem.getComponent() instanceof BIStatus)
            {
                // Black is passed as the fallback and compared by identity, so a background is
                // painted only when the status supplies its own color.
                BColor c = ((BIStatus)compItem.getComponent()).getStatus().getBackgroundColor(BColor.black);
                if (c == BColor.black)
                {
                    return null;
                }
                return c.toBrush();
            }
            else
            {
                return null;
            }
        }

        public BBrush getForeground(ListRenderer.Item item)
        {
            ComponentItem compItem = (ComponentItem)item.value;
            if (compItem.getComponent() instanceof BIStatus)
            {
                // For status components the foreground falls back to black when the status
                // supplies no color.
                BColor c = ((BIStatus)compItem.getComponent()).getStatus().getForegroundColor(BColor.black);
                return c.toBrush();
            }
            else
            {
                return super.getForeground(item);
            }
        }
    }

    /**
     * Wraps a component for a list entry. toString gives the displayed text, and status flags are
     * appended in braces after the display name.
     */
    private static class ComponentItem
    {
        ComponentItem(BComponent comp)
        {
            this.comp = comp;
        }

        BComponent getComponent()
        {
            return comp;
        }

        public String toString()
        {
            if (comp instanceof BIStatus)
            {
                StringBuffer buff = new StringBuffer();
                buff.append(comp.getDisplayName(cx));
                buff.append(" {");
                buff.append(((BIStatus)comp).getStatus().flagsToString(cx));
                buff.append("}");
                return buff.toString();
            }
            else
            {
                return comp.getDisplayName(cx);
            }
        }

        public BImage getImage()
        {
            // A component whose status is disabled shows the greyed form of its icon.
            if (comp instanceof BIStatus)
            {
                BIStatus s = (BIStatus)comp;
                if (s.getStatus().isDisabled())
                {
                    return BImage.make(comp.getIcon()).getDisabledImage();
                }
            }
            return BImage.make(comp.getIcon());
        }

        private BComponent comp  = null;
    }

    /**
     * Parent entry that also carries its already sorted children, which fill the child list when
     * it is selected.
     */
    private static final class ParentComponentItem extends ComponentItem
    {
        ParentComponentItem(BComponent comp, BComponent[] children)
        {
            super(comp);
            this.children = children;
        }

        BComponent[] getChildren()
        {
            return children;
        }

        private BComponent[] children = null;
    }

    /**
     * Passing null matches no child, so the first child is selected.
     */
    public void onParentDropDownChanged()
    {
        // On parent drop down choice, update child drop down choices.
        updateChildDropDown(null);
    }

    /**
     * Rebuilds the child list from the selected parent entry. It selects the child equal to comp,
     * or index 0 when comp is null or not among the children.
     */
    private void updateChildDropDown(BComponent comp)
    {
        try
        {
            // Clear child drop down and set to not show a selection.
            childDropDown.getList().setSelectedItem(null);
            childDropDown.getList().removeAllItems();

            // With no parent selected, nothing is added, but the relayout below still happens.
            ParentComponentItem parentItem =
                    (ParentComponentItem)parentDropDown.getList().getSelectedItem();
            if (parentItem != null)
            {
                // Add parent's children to child drop down and select the current ord's choice.
                BComponent[] childComps = parentItem.getChildren();

                int indexCount = 0;
                // Starts at 0 so the first child is the default. If several children matched, the
                // last match would win.
                int newIndex = 0;
                for (int i = 0; i < childComps.length; i++)
                {
                    if ((comp != null) && comp.equals(childComps[i]))
                    {
                        newIndex = indexCount;
                    }
                    ComponentItem childItem = new ComponentItem(childComps[i]);
                    childDropDown.getList().addItem(childItem.getImage(), childItem);
                    indexCount++;
                }

                if (childDropDown.getList().getItemCount() > 0)
                {
                    childDropDown.getList().setSelectedIndex(newIndex);
                }

                // if there is only one parent, hide drop down menu
                if (parentDropDown.getList().getItemCount() == 1)
                {
                    hideParentDropDown();
                }
            }

            // relayout the parent widget
            BWidget parentWidget = (BWidget)getParent();
            // The container is relaid out so the editor's size follows the new child entries and a
            // possibly hidden parent list.
            if (parentWidget != null)
            {
                parentWidget.relayout();
            }
        }
        catch (Exception e)
        {
            // Errors here are logged only at FINE, which can leave the child list partly filled.
            String msg = "An error occurred while updating child drop down list: " +
                    e.getMessage();
            TenantBillingToolkit.log.log(Level.FINE, msg, TenantBillingToolkit.log.isLoggable(Level.FINE)? e: null);
        }
    }

    /**
     * Makes selectCurrentOrd fall back to the first parent when the loaded ord matches none. It
     * takes effect from the next load.
     */
    public void setSelectFirstItem()
    {
        selectFirstItemInList = true;
    }

    /**
     * The string is inserted as-is into the BQL where clause at the next load. An empty string
     * adds no condition.
     */
    public void setExtendedPredicate(String exPredicate)
    {
        this.exPredicate = exPredicate;
    }

    /**
     * Its event handler does nothing, so it serves only to hold the subscriptions on the shown
     * children.
     */
    private static class Sub extends Subscriber
    {
        public void event(BComponentEvent bComponentEvent)
        {

        }
    }

    /**
     * Reads the parentType facet as a type spec string and looks it up with Sys.getType. A null
     * context or missing facet throws UnsupportedOperationException, which doLoadValue catches and
     * logs.
     */
    protected Type getParentType(Context cx)
    {
        if(cx != null)
        {
            BString parentType = (BString)cx.getFacet(PARENT_TYPE_FACETS_KEY);
            if(parentType != null)
                return Sys.getType(parentType.getString());
        }
        throw new UnsupportedOperationException("Parent type not implemented in facets");
    }

    /**
     * Same lookup as getParentType, for the childType facet. Subclasses can override both to fix
     * the types without facets.
     */
    protected Type getChildType(Context cx)
    {
        if(cx != null)
        {
            BString childType = (BString)cx.getFacet(CHILD_TYPE_FACETS_KEY);
            if(childType != null)
                return Sys.getType(childType.getString());
        }
        throw new UnsupportedOperationException("Child type not implemented in facets");
    }

    /////////////////////////////////////////////////////////
// Fields
/////////////////////////////////////////////////////////
    private BOrd currentOrd = BOrd.NULL;
    /**
     * Set by setSelectFirstItem and read by selectCurrentOrd.
     */
    private boolean selectFirstItemInList = false;
    private String exPredicate = "";
    private Sub sub = new Sub();
    /**
     * Facet keys read by getParentType and getChildType to name the types used in the query.
     */
    public static final String PARENT_TYPE_FACETS_KEY = "parentType";
    public static final String CHILD_TYPE_FACETS_KEY = "childType";
    private static Context cx;
}
