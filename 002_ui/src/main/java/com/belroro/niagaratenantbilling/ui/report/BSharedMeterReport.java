/*
 * Lists, for a tenant billing Owner, every meter that some contract uses at less than 100 percent.
 * doLoadValue runs a BQL query for the Contract components under the loaded component and reads
 * each contract's meter list. It merges the entries by meter name into a TreeMap of BSharedMeter,
 * summing percentages and appending tenant labels, and then copies the map values into comps in
 * key order. The table Model reads its rows from comps, and sorting reorders that array. A double
 * click or the Details command opens BSharedMeterDetails for the selected row, and selection
 * changes drive updateSelection, which turns the Details command on or off.
 */
package com.belroro.niagaratenantbilling.ui.report;

import com.tridium.ui.UiEnv;
import com.tridium.ui.theme.Theme;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.meter.BMeterList;

import java.util.Iterator;
import java.util.TreeMap;

import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.ColumnList;
import javax.baja.collection.TableCursor;
import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BInsets;
import javax.baja.gx.IRectGeom;
import javax.baja.naming.BOrd;
import javax.baja.naming.BatchResolve;
import javax.baja.naming.OrdTarget;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.SortUtil;
import javax.baja.security.PermissionException;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.TableController;
import javax.baja.ui.table.TableModel;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;
import javax.baja.workbench.view.BWbComponentView;

@NiagaraType(
        agent = @AgentOn(
                types = "niagaraTenantBilling:Owner",
                requiredPermissions = "r"
        )
)
@NiagaraAction(
        name = "updateSelection"
)
public class BSharedMeterReport extends BWbComponentView
{
    //region Action

    //@formatter:off
    /* <editor-fold defaultstate="collapsed" desc="BUpdateSelection">*/
    public static final Action updateSelection = newAction(0, null);

    /**
     * Invoking the action is dispatched to doUpdateSelection.
     */
    public void updateSelection(){ invoke(updateSelection, null, null); }
    /* </editor-fold> */
    //@formatter:on

    //endregion Action

    //region Type

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BSharedMeterReport.class);

    //endregion Type

    //region Constructors

    public BSharedMeterReport()
    {
        BEdgePane main = new BEdgePane();

        //table
        main.setCenter(buildTable());

        // Details button
        BGridPane buttons = new BGridPane(1);
        buttons.setUniformColumnWidth(true);
        buttons.setColumnAlign(BHalign.fill);
        buttons.setRowAlign(BValign.fill);
        // detailsCmd exists here because buildTable, called above, runs initCommands first; moving
        // buildTable below this line would add a null command.
        buttons.add(null, new BButton(detailsCmd));

        // Header
        BLabel header = new BLabel("Shared Meters");
        header.setFont(Theme.label().getTextFont());
        header.setBackground(BBrush.make("#a4a098"));
        header.setForeground(BBrush.makeSolid(BColor.white));
        header.setPadding(BInsets.make(5));

        BLabel spacer = new BLabel("");
        spacer.setBackground(BBrush.make("#a4a098"));

        // The placeholder text is replaced after each load with the count of shared meters.
        count = new BLabel(" meters");
        count.setFont(Theme.label().getTextFont());
        count.setBackground(BBrush.make("#a4a098"));
        count.setForeground(BBrush.makeSolid(BColor.white));
        count.setPadding(BInsets.make(5));
        count.setHalign(BHalign.right);

        BGridPane headerpane = new BGridPane(3);
        headerpane.setColumnGap(0);
        // Column 2 is the count label, so it takes the extra width, and its right alignment keeps
        // the count at the far edge.
        headerpane.setStretchColumn(2);
        headerpane.setColumnAlign(BHalign.fill);
        headerpane.add("linkHeader", header);
        headerpane.add("spacer", spacer);
        headerpane.add("linkCount", count);
        main.setTop(headerpane);

        // assemble all widgets
        BEdgePane root = new BEdgePane();
        root.setCenter(main);
        root.setBottom(new BBorderPane(buttons, 5, 5, 5, 5));

        setContent(root);
        meterTable.repaint();
        // Each change of table selection fires updateSelection, so the Details command follows the
        // selection.
        linkTo("link?", meterTable, BTable.selectionModified, updateSelection);
    }

    //endregion Constructors

    //region Table

    private BWidget buildTable()
    {
        // This must run before the table is built, because the constructor adds a button for
        // detailsCmd.
        initCommands();
        meterTable = new BTable();

        // Use our own table model.
        meterTable.setModel(new Model());

        // For this report we only want one item selectable.
        meterTable.setMultipleSelection(false);

        // We set our own controller on the table to respond to user events,
        // such as double clicking on a record in the table.
        meterTable.setController(new Controller());

        return meterTable;
    }

    private void openDetails()
    {
        // Make sure we have permission to do this.
        if (context != null && context.getUser() != null &&
                !context.getUser().getPermissionsFor(this).hasOperatorRead())
        {
            throw new PermissionException();
        }

        // Get the selected record.
        int selection = meterTable.getSelection().getRow();
        // The row index refers to comps in its current order, which sortByColumn may have changed,
        // so the opened meter matches the row shown.
        BSharedMeter sharedMeter = comps[selection];

        // Open details view centered on the screen.
        BSharedMeterDetails recDetails = new BSharedMeterDetails(sharedMeter);
        recDetails.setTitle(lex.getText("sharedMeterManager.title"));
        recDetails.setModal(true);
        IRectGeom size = UiEnv.get().getScreenBounds(this);
        // This puts the dialog's top-left corner a quarter of the way across the screen bounds;
        // with a 1920 by 1080 screen at the origin, x = 0 + (1920 - 960) / 2 = 480 and y = 270.
        double x = size.x() + (size.width() - size.width() / 2.0) / 2.0;
        double y = size.y() + (size.height() - size.height() / 2.0) / 2.0;
        recDetails.setScreenBounds(x, y,
                recDetails.getDetailsWidth(),
                recDetails.getDetailsHeight());
        recDetails.open();

    }

    private void initCommands()
    {
        detailsCmd = new Command(this, lex.module, "commands.details")
        {
            @Override
            public CommandArtifact doInvoke()
            {
                openDetails();
                return null;
            }
        };
        // The command starts disabled, and doUpdateSelection enables it once a row is selected.
        detailsCmd.setEnabled(false);
    }

    public void doUpdateSelection(Context cx)
    {
        // Make sure we have permission to do this.
        if (cx != null && cx.getUser() != null &&
                !cx.getUser().getPermissionsFor(this).hasOperatorRead())
        {
            throw new PermissionException();
        }

        // The command is enabled only while a row is selected, so openDetails is reached through
        // it only with a selection.
        detailsCmd.setEnabled(!meterTable.getSelection().isEmpty());
    }
    //endregion Table

    //region members

    private class Model extends TableModel
    {
        @Override
        public int getColumnCount() { return 3;}

        @Override
        public String getColumnName(int col)
        {
            switch (col)
            {
                case 0: return lex.getText("sharedMeterManager.property.column.meterName");
                case 1: return lex.getText("sharedMeterManager.property.column.totalPercentage");
                case 2: return lex.getText("sharedMeterManager.property.column.tenantContracts");
                default: return "";
            }
        }

        @Override
        public int getRowCount() { return meters.size(); }

        @Override
        public Object getValueAt(int row, int col)
        {
            BSharedMeter sharedMeter = comps[row];

            switch (col)
            {
                case 0:
                    return sharedMeter.getMeterName();
                case 1:
                {
                    // The percentage is shown with the percent unit and one fractional digit,
                    // matching the details dialog.
                    return BDouble.toString(
                            BDouble.make(sharedMeter.getPercentage()).getDouble(),
                            PERCENT_FACETS);
                }
                case 2: return sharedMeter.getTenants();
                case 3: return sharedMeter.getPercentages();
                default: return null;
            }
        }

        // We're allowing sorting on all columns.
        @Override
        public boolean isColumnSortable(int col) { return true; }

        // Here we sort the table contents of all the currently loaded
        // columns by a given column number, based on whether the user
        // had chosen to sort ascending or descending.
        @Override
        public synchronized void sortByColumn(int col, boolean ascending)
        {
            // The key array and a copy of comps are sorted together, so each meter moves with its
            // key; the map is left in name order.
            Object[] keys = getColumnValues(col);
            BSharedMeter[] sharedMeters = comps.clone();

            SortUtil.sort(keys, sharedMeters, ascending);

            // comps is swapped for a fresh array, so getValueAt then reads rows in sorted order.
            BSharedMeterReport.this.comps = new BSharedMeter[sharedMeters.length];
            for (int i = 0; i < sharedMeters.length; i++)
            {
                BSharedMeterReport.this.comps[i] = sharedMeters[i];
            }
        }
    }

    private class Controller extends TableController
    {
        @Override
        protected void cellDoubleClicked(BMouseEvent event, int x, int y) { openDetails(); }
    }

 //endregion members

    //region Load Value

    @Override
    public void doLoadValue(BObject value, Context cx) throws Exception
    {
        // Make sure we have permission to do this.
        if (cx != null && cx.getUser() != null &&
                !cx.getUser().getPermissionsFor(this).hasOperatorRead())
        {
            throw new PermissionException();
        }

        // Clearing the map before the scan keeps totals from an earlier load from being counted
        // again.
        base = (BComponent)value;
        // Shares are counted afresh on each load.
        meters.clear();

        // Set base to server query
        BOrd qord = BOrd.make("station:|" + base.getSlotPathOrd()
                + "|bql:select slotPathOrd from niagaraTenantBilling:Contract");
        // The query path begins at base, so only contracts beneath the loaded component are
        // returned.
        OrdTarget target = qord.resolve(base);
        if (!target.canRead())
        {
            throw new PermissionException();
        }

        // Get query result.
        result = (BITable)target.get();
        ColumnList columns = result.getColumns();
        // The query selects only slotPathOrd, so column 0 holds each contract's slot path.
        Column ordcol = columns.get(0);
        try (TableCursor c = result.cursor())
        {
            BContract contract = null;
            BMeterList list = null;
            while (c.next())
            {
                BOrd contractOrd = BOrd.make("station:|" + c.cell(ordcol).toString());
                contract = (BContract)contractOrd.resolve(base).get();
                // The contract is leased so that its current slot values can be read before
                // getMeters is called.
                contract.lease();
                list = contract.getMeters();
                // A meter list with a blank (NULL) meter row is skipped; the scan goes on with the
                // next contract.
                if (list.toString().contains("null"))
                {
                    continue;
                }
                BDouble[] percents = list.getDoubles();
                // The ords and the doubles are parallel, so meterComps[i] and percents[i] must be
                // the same meter entry.
                BatchResolve resolve = new BatchResolve(list.getOrds());
                resolve.resolve(base);
                BComponent[] meterComps = resolve.getTargetComponents();
                for (int i = 0; i < meterComps.length; i++)
                {
                	// if percentage not 100 then meter is shared and we are interested in it
                    if (percents[i].getDouble() < 100.0)
                    {
                        // Meters are keyed by unescaped component name, so any meters with the
                        // same name merge into one row.
                        String key = SlotPath.unescape(meterComps[i].getName());
                        if (meters.containsKey(key))
                        {
                            BSharedMeter sharedMeter = (BSharedMeter)meters.get(key);
                            // For example, meter M1 at 40 in one contract and 60 in another ends
                            // with a total of 100, both tenant labels joined by a comma, and both
                            // percentages in its percentage list.
                            double total = sharedMeter.getPercentage() +
                                    percents[i].getDouble();
                            String tenants = sharedMeter.getTenants() + ", " +
                                    contract.getParent().getDisplayName(cx) + " - " +
                                    contract.getDisplayName(cx);
                            String percentages = sharedMeter.getPercentages() + "," +
                                    percents[i].toString();
                            sharedMeter.setPercentage(total);
                            sharedMeter.setTenants(tenants);
                            sharedMeter.setPercentages(percentages);
                            meters.put(key, sharedMeter);
                        }
                        else
                        {
                            // The first contract seen for a meter starts its entry; later
                            // contracts are appended in the branch above.
                            String tenant = contract.getParent().getDisplayName(null) +
                                    " - " + contract.getDisplayName(null);
                            meters.put(key, new BSharedMeter(key, percents[i].getDouble(), tenant, percents[i].toString()));
                        }
                    }
                }
            }

            // fill the shared meter array from the map
            this.comps = new BSharedMeter[meters.size()];
            // TreeMap keys iterate in ascending order, so comps starts out sorted by meter name.
            int i = 0;
            for (Iterator iterator = meters.keySet().iterator(); iterator.hasNext();)
            {
                this.comps[i] = (BSharedMeter)meters.get(iterator.next());
                i++;
            }

            count.setText(this.comps.length + " meters");
        }
    }

    //endregion Load Value

    //region Fields

    protected static final Lexicon lex = Lexicon.make(BSharedMeterReport.class);
    
    private static BFacets PERCENT_FACETS = BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 1));

    BComponent base = null;
    BITable result = null;
    /**
     * The keys are meter names and the values are BSharedMeter entries; rebuilt on each load.
     */
    TreeMap meters = new TreeMap();
    BTable meterTable = null;
    /**
     * The rows in display order; sorting replaces the array, and the next load rebuilds it.
     */
    BSharedMeter[] comps = null;
    BLabel count = null;
    private Command detailsCmd;
    private Context context;

    //endregion Fields
}// end class BSharedMeterReport
