/*
 * Shows one shared meter in a dialog: its name, its total percentage and a two-column grid with
 * each tenant beside that tenant's share. The constructor copies the meter's fields and splits its
 * comma lists into parallel arrays. createDetails then fills the details grid, and a close button
 * is added below it. The preferred size comes from getDetailsWidth and getDetailsHeight, which
 * read clabel and tenants, so those two methods give a result only after the constructor has run.
 */
package com.belroro.niagaratenantbilling.ui.report;

import com.tridium.ui.theme.Theme;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.text.BTextEditor;
import javax.baja.ui.text.TextRenderer;
import javax.baja.ui.util.UiLexicon;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

@NiagaraType
public class BSharedMeterDetails extends BDialog
{

    //region Type

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BSharedMeterDetails.class);

    //endregion Type

    //region Constructors

    /**
     * Default constructor.
     */
    public BSharedMeterDetails()
    {
    }
    public BSharedMeterDetails(BSharedMeter meter)
    {
        this.meter = meter;
        meterName = meter.getMeterName();
        total = meter.getPercentage();
        // tenants and percents are paired by index, and trimming removes the space after each
        // comma in the tenant list; percents must hold at least as many entries as tenants,
        // because createDetails reads percents[i] for every tenant index.
        tenants = TextUtil.splitAndTrim(meter.getTenants(), ',');
        percents = TextUtil.splitAndTrim(meter.getPercentages(), ',');

        //create the details
        createDetails();

        // button bar
        closeBtn = new BButton(closeCmd = new CloseCommand(this), true, true);
        BGridPane toolBar = new BGridPane();
        toolBar.setColumnAlign(BHalign.fill);
        toolBar.setUniformColumnWidth(true);
        toolBar.add("close", closeBtn);
        // The column count equals the number of buttons, here one, so with fill alignment the
        // close button spans the bar.
        toolBar.setColumnCount(toolBar.getChildWidgets().length);

        // assemble all widgets
        BEdgePane pane = new BEdgePane();
        pane.setCenter(new BBorderPane(details));
        pane.setBottom(new BBorderPane(toolBar));

        setPreferredSize(getDetailsWidth(), getDetailsHeight());
        setContent(pane);
    }

    //endregion Constructors

    private void createDetails()
    {
        // Clearing first makes a second call rebuild the grid instead of appending duplicate rows.
        details.removeAll();
        details.setColorRows(true);
        details.setRowAlign(BValign.top);
        details.setColumnGap(9);
        details.setBandBrush(BBrush.make("#bebebe"));

        // create meter title labels and editors
        mlabel = new BLabel(lex.getText("sharedMeterManager.property.column.meterName"), BHalign.left);
        mlabel.setFont(Theme.label().getBoldText());
        // details has two columns, so each label followed by its editor makes up one row.
        details.add(null, mlabel, null);
        meditor = new BTextEditor(meterName, false);
        meditor.setRenderer(new TextRenderer()
        {
            @Override
            public BBrush getBackground()
            {
                return BBrush.make("#bebebe");
            }
        });
        details.add(null, meditor);

        //create total percentage labels and editors
        tlabel = new BLabel(lex.getText("sharedMeterManager.property.column.totalPercentage"), BHalign.left);
        tlabel.setFont(Theme.label().getBoldText());
        details.add(null, tlabel, null);
        // PERCENT_FACETS gives the percent unit with one fractional digit, so a total of 75 is
        // shown with one decimal place.
        teditor = new BTextEditor(BDouble.toString(total, PERCENT_FACETS), false);
        teditor.setRenderer(new TextRenderer()
        {
            @Override
            public BBrush getBackground()
            {
                // The total row gets no background brush, unlike the gray name and tenant rows.
                return BBrush.NULL;
            }
        });
        details.add(null, teditor);

        //create tenant percentage labels and editors
        clabel = new BLabel(lex.getText("sharedMeterManager.property.column.tenantContracts"), BHalign.left);
        clabel.setFont(Theme.label().getBoldText());
        // clabel fills the left cell of the third row and the nested tenant grid fills the right
        // cell.
        details.add(null, clabel);
        BGridPane tpane = new BGridPane(2);
        rows = tenants.length;
        for (int i = 0; i < tenants.length; i++)
        {
            tenantLabel = new BLabel(tenants[i], BHalign.left);
            tenantLabel.setFont(Theme.label().getBoldText());
            tpane.add(null, tenantLabel, null);
            // Each percent string is parsed to a double and shown again with one decimal place, so
            // an entry such as 33.333 is shown rounded to one decimal.
            percentEditor = new BTextEditor(
                    BDouble.toString(BDouble.make(percents[i]).getDouble(),
                            PERCENT_FACETS), false);
            percentEditor.setRenderer(new TextRenderer()
            {
                @Override
                public BBrush getBackground()
                {
                    return BBrush.make("#bebebe");
                }
            });
            tpane.add(null, percentEditor);
        }
        details.add(null, tpane);
    }

    //region details

    private class CloseCommand extends Command
    {
        public CloseCommand(BWidget owner)
        {
            super(owner, UiLexicon.bajaui, "commands.close");
        }

        @Override
        public CommandArtifact doInvoke() { BSharedMeterDetails.this.close(); return null; }
    }

    /**
     * Width is the bold width of the tenant heading plus the widest tenant name plus 150; for a
     * heading of 120 and a longest tenant of 200, the result is 470.
     */
    public double getDetailsWidth()
    {
        double labelwidth =
                Theme.label().getFixedWidthBoldFont().width(clabel.getText());
        double editorwidth = 0;
        for (int i = 0; i < tenants.length; i++)
        {
            double d = Theme.textEditor().getFixedWidthFont().width(tenants[i]);
            if (d > editorwidth)
            {
                editorwidth = d;
            }
        }
        return labelwidth + editorwidth + 150;
    }
    /**
     * One font height for each tenant row plus two for the name and total rows, then 150 more; a
     * height of 15 with 3 tenants gives 15 * 5 + 150 = 225.
     */
    public double getDetailsHeight()
    {
        return (Theme.label().getFixedWidthBoldFont().getHeight()
                * (2 + tenants.length)) + 150;
    }

    //endregion details

    protected static final Lexicon lex = Lexicon.make(BSharedMeterDetails.class);
    private static BFacets PERCENT_FACETS =
            BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 1));

    BSharedMeter meter = null;
    BGridPane details = new BGridPane(2);
    String meterName = "";
    double total = 0;
    String[] tenants = null;
    String[] percents = null;
    Command closeCmd;
    BColor bgnd = BColor.make("#ffe0e0e0");
    BButton closeBtn = null;
    BLabel mlabel = null;
    BTextEditor meditor = null;
    BLabel tlabel = null;
    BTextEditor teditor = null;
    BLabel clabel = null;
    /**
     * tenantLabel and percentEditor are reused in the loop, so after createDetails they hold only
     * the last tenant's widgets.
     */
    BLabel tenantLabel = null;
    BTextEditor percentEditor = null;
    int rows = 0;
}// end class BSharedMeterDetails
