/*
 * Field editor for a history id that lets the user pick a device, then one of that device's
 * histories. init runs a BQL query through the active ord, by default every history id in order.
 * It groups the ids into a map from device-name items to lists of history-name items, fills the
 * parent list with the sorted devices, and then preselects the loaded id. Loading a value or
 * setting a new query both rerun init. Saving builds a history id from the selected child item, or
 * from the null id when nothing is selected.
 */
package com.belroro.niagaratenantbilling.ui.fieldeditor;

import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.ColumnList;
import javax.baja.collection.TableCursor;
import javax.baja.gx.BImage;
import javax.baja.history.BHistoryId;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.SortUtil;
import javax.baja.security.PermissionException;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.BWbShell;

@NiagaraType
public class BHistorySelectionFE extends BAbstractDualDropDownFE
{
    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BHistorySelectionFE.class);

    /**
     * Clears both lists and the map first, so repeated runs start from scratch. Without a
     * workbench shell the editor is left empty.
     */
    private void init()
    {
        try
        {
            parentDropDown.getList().removeAllItems();
            childDropDown.getList().removeAllItems();
            idMap.clear();
            if (BWbShell.getWbShell(this) == null) return;
            BOrd qOrd = BOrd.make(BWbShell.getWbShell(this).getActiveOrd(), historyBql);
            BITable result = (BITable) qOrd.get();
            if (result != null)
            {
                ColumnList columns = result.getColumns();
                // Only the first column is read, and each cell is cast to BString, so the query
                // must return id strings there.
                Column idColumn = columns.get(0);
                try (TableCursor c = result.cursor())
                {
                    List list = null;
                    BHistoryId id = null;
                    HistoryItem deviceItem = null;
                    HistoryItem historyItem = null;
                    while (c.next())
                    {
                        // Example: the id /dev1/hist1 yields a device item named dev1 and a
                        // history item named hist1.
                        id = BHistoryId.make(((BString) c.cell(idColumn)).getString());
                        deviceItem = new HistoryItem(id, id.getDeviceName());
                        historyItem = new HistoryItem(id, id.getHistoryName());
                        // Device items compare by name only, so rows from the same device find the
                        // same list. The first row wraps its item in an ArrayList so later rows
                        // can be appended.
                        list = (List)idMap.get(deviceItem);
                        if (list == null)
                        {
                            idMap.put(deviceItem, new ArrayList(Collections.singleton(historyItem)));
                        }
                        else
                        {
                            list.add(historyItem);
                        }
                    }
                    // Device entries are sorted before display. Histories under each device keep
                    // the query's order.
                    Object[] devs = idMap.keySet().toArray();
                    SortUtil.sort(devs);

                    for (int j = 0; j < devs.length; j++)
                    {
                        parentDropDown.getList().addItem(deviceImg, devs[j]);
                    }
                    // Selection waits until the parent list is complete, so the loaded device can
                    // be found in it.
                    selectValue();
                }
            }
        }
        catch (Exception e)
        {
            String msg = "Error - could not load information from history service: " + e.getMessage();
            TenantBillingToolkit.log.log(Level.SEVERE, msg, TenantBillingToolkit.log.isLoggable(Level.FINE)? e: null);
        }
    }

    public void stopped()
    {
        // Empties the map when the editor stops. The list entries are left in place.
        idMap.clear();
    }

    /**
     * Replaces the query and reloads at once, so the lists follow the new query before any further
     * load.
     */
    public void setHistoryBQL(BOrd historyBql)
    {
        this.historyBql = historyBql;
        init();
    }

    /**
     * @see javax.baja.workbench.fieldeditor.BWbFieldEditor#doLoadValue
     */
    @Override
    protected void doLoadValue(BObject obj, Context cx)
    {
        if(cx != null)
            if (cx.getUser() != null)
                if (!cx.getUser().getPermissionsFor(this).hasOperatorRead())
                    throw new PermissionException();
        // Stored before init so that selectValue can preselect it.
        currentId = (BHistoryId)obj;
        init();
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

        // With no child selected, the null id's device and history names are used to build the
        // result.
        BHistoryId id = BHistoryId.NULL;
        HistoryItem item = (HistoryItem)childDropDown.getList().getSelectedItem();
        if (item != null)
        {
            id = item.getId();
        }
        return BHistoryId.make(id.getDeviceName(), id.getHistoryName());
    }

    /**
     * Preselects the stored id. If its device is listed, it selects that device, fills the child
     * list and selects the history by name. Otherwise it chooses the first device. A null id
     * leaves both lists unselected.
     */
    private void selectValue()
    {
        if ((currentId != null) &&
                !currentId.isNull())
        {
            HistoryItem deviceItem =
                    new HistoryItem(currentId, currentId.getDeviceName());
            HistoryItem historyItem =
                    new HistoryItem(currentId, currentId.getHistoryName());
            List list = (List)idMap.get(deviceItem);
            if (list != null)
            {
                // A new item with the same name equals the listed one, so selection by value
                // works. With a null context, doParentDropDownChanged skips its permission check.
                parentDropDown.getList().setSelectedItem(deviceItem);
                doParentDropDownChanged(null);
                childDropDown.getList().setSelectedItem(historyItem);
            }
            else
            {
                if (parentDropDown.getList().getItemCount() > 0)
                {
                    parentDropDown.getList().setSelectedIndex(0);
                    doParentDropDownChanged(null);
                }
            }
        }
    }

    /**
     * Entry for either a device or a history. equals and hashCode use only the name, so the stored
     * id plays no part in matching.
     */
    private static final class HistoryItem
    {
        HistoryItem(BHistoryId id, String name)
        {
            this.id = id;
            this.name = name;
        }

        BHistoryId getId()
        {
            return id;
        }

        public String toString()
        {
            // Slot-path escapes in the name are undone only for display.
            return SlotPath.unescape(name);
        }

        public boolean equals(Object obj)
        {
            if (obj == null)
                return false;

            if (obj instanceof HistoryItem)
                return ((HistoryItem)obj).name.equals(name);

            return false;
        }

        public int hashCode()
        {
            return name.hashCode();
        }

        private BHistoryId id = BHistoryId.NULL;
        private String name = "";
    }

    /**
     * Rebuilds the child list for the selected device and tries to keep the previous history
     * choice. Items match by name, so a history with the same name under the new device stays
     * selected; otherwise the first one is chosen.
     */
    public void onParentDropDownChanged()
    {
        HistoryItem deviceItem =
                (HistoryItem)parentDropDown.getList().getSelectedItem();
        if (deviceItem != null)
        {
            List list = (List)idMap.get(deviceItem);
            // Read before the list is cleared so the choice can be carried over.
            HistoryItem historyItem = (HistoryItem)childDropDown.getList().getSelectedItem();
            childDropDown.getList().removeAllItems();
            if (list != null)
            {
                for (Iterator i = list.iterator(); i.hasNext();)
                {
                    childDropDown.getList().addItem(historyImg, i.next());

                }
                childDropDown.getList().setSelectedItem(historyItem);
                if ((childDropDown.getList().getSelectedItem() == null) &&
                        (childDropDown.getList().getItemCount() > 0))
                {
                    childDropDown.getList().setSelectedIndex(0);
                }
            }
        }
    }


    /////////////////////////////////////////////////////////
// Fields
/////////////////////////////////////////////////////////
    private BHistoryId currentId = BHistoryId.NULL;
    private static final BImage deviceImg =
            BImage.make(BIcon.std("device.png"));
    private static final BImage historyImg =
            BImage.make(BIcon.std("history.png"));
    /**
     * Maps each device item to its list of history items. init rebuilds it and stopped clears it.
     */
    private Map idMap = new HashMap();
    /**
     * Default query that lists every history id in order. setHistoryBQL replaces it.
     */
    private BOrd historyBql =
            BOrd.make("history:|bql:select id order by id");
}
