package com.belroro.niagaratenantbilling.ui.fieldeditor;

import com.belroro.niagaratenantbilling.meter.BMeterList;

import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.security.PermissionException;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BButtonStyle;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Meter multi dual component field editor.
 * <p>
 * Allows editing of a list of meter Ords, each with a percentage.
 * Targets MeterList components
 *
 */
@NiagaraType(
    agent = @AgentOn(
        types = {"niagaraTenantBilling:MeterList"}
    )
)
@NiagaraActions(
    {
        @NiagaraAction(
            name = "addComp",
            parameterType = "BWidgetEvent",
            defaultValue = "new BWidgetEvent()"
        ),
        @NiagaraAction(
            name = "removeComp",
            parameterType = "BWidgetEvent",
            defaultValue = "new BWidgetEvent()"
        )
    }
)
public final class BMeterListFE
    extends BWbFieldEditor {

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Action "addComp"

    /**
     * Slot for the {@code addComp} action.
     */
    public static final Action addComp = newAction(0, new BWidgetEvent(), null);

    /**
     * Invoke the {@code addComp} action.
     */
    public void addComp(BWidgetEvent p) {
        invoke(addComp, p, null);
    }

    //endregion Action "addComp"

    //region Action "removeComp"

    /**
     * Slot for the {@code removeComp} action.
     */
    public static final Action removeComp = newAction(0, new BWidgetEvent(), null);

    /**
     * Invoke the {@code removeComp} action.
     */
    public void removeComp(BWidgetEvent p) {
        invoke(removeComp, p, null);
    }

    //endregion Action "removeComp"

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    /**
     * {@code Type} instance Singleton.
     */
    public static final Type TYPE = Sys.loadType(BMeterListFE.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    ////////////////////////////////////////////////////////////////
    // Construction
    ////////////////////////////////////////////////////////////////

    /**
     * Default constructor.
     */
    public BMeterListFE() {
        // The content is two columns, the add button on the left and the grid of rows on the
        // right.
        super();

        // Each row is exactly three cells: ord editor, percentage pane, remove button. Every add
        // and remove must touch all three, or later rows shift across columns.
        gridPane.setColumnCount(3);
        BGridPane contentPane = new BGridPane();
        contentPane.setColumnCount(2);
        contentPane.setColumnAlign(BHalign.left);
        contentPane.setRowAlign(BValign.top);

        BButton addCompButton = new BButton(ADD_IMG);
        addCompButton.setButtonStyle(BButtonStyle.toolBar);
        linkTo(addCompButton, BButton.actionPerformed, addComp);
        BBorderPane addButtonPane = new BBorderPane(addCompButton, 0, 5, 0, 0);
        contentPane.add(null, addButtonPane);
        contentPane.add(null, gridPane);
        setContent(contentPane);

    }

    ////////////////////////////////////////////////////////////////
    // BWbFieldEditor
    ////////////////////////////////////////////////////////////////

    /*
     *
     * @param value BObject instance being edited
     * @param cx    Context instance
     * @throws Exception Error throws by this method
     */
    @Override
    protected void doLoadValue(BObject value, Context cx)
        throws Exception {

        if ((cx != null) && (cx.getUser() != null)) {
            if (!cx.getUser().getPermissionsFor(this).hasOperatorRead()) {
                throw new PermissionException();
            }
        }

        // These facets travel in loadedContext to every row's ord editor, naming the utility and
        // meter types it works with. The context is kept so rows added later get the same facets.
        BFacets newFacets = BFacets.make(
            "parentType", BString.make("niagaraTenantBilling:Utility"),
            "childType", BString.make("niagaraTenantBilling:Meter")
        );

        loadedContext = new BasicContext(cx, newFacets);

        // Reloading rebuilds every row from the value, so any unsaved rows are dropped.
        gridPane.removeAll();
        BMeterList meterList = (BMeterList) value;

        BOrd[] ords = meterList.getOrds();
        // Ords and percentages pair by index; percentages must be at least as long as ords or the
        // loop below throws.
        BDouble[] percentages = meterList.getDoubles();

        // An empty list still shows one blank row preset to 100 percent, so there is always a row
        // to edit.
        if (ords.length == 0) {
            addUi(BOrd.NULL, BDouble.make(100));
        } else {
            for (int i = 0; i < ords.length; i++) {
                addUi(ords[i], percentages[i]);
            }
        }
        relayout();
    }

    /**
     * @param value BObject instance being edited
     * @param cx    Context instance
     * @return BMeterList instance with the edited ords and percentages
     * @throws CannotSaveException if saving the value was not allowed
     * @throws Exception           Error throws by this method
     */
    @Override
    protected BObject doSaveValue(BObject value, Context cx)
        throws CannotSaveException, Exception {
        if ((cx != null) && (cx.getUser() != null)) {
            if (!cx.getUser().getPermissionsFor(this).hasOperatorWrite()) {
                throw new PermissionException();
            }
        }

        // Only the remove-button cells carry a row's widgets in their slot facets, so rows are
        // found by that slot name, in slot order.
        Property props[] = gridPane.getDynamicPropertiesArray();
        Array ordArray = new Array(BOrd.class);
        Array percArray = new Array(BDouble.class);

        for (int i = 0; i < props.length; i++) {
            if (props[i].getName().contains(REMOVE)) {
                RowWidgets rowWidgets = (RowWidgets) gridPane.getSlotFacets(props[i]).getPickle();
                ordArray.add(rowWidgets.dualComponentOrdFE.saveValue(cx));
                percArray.add(rowWidgets.percentFe.saveValue(cx));
            }

        }
        // Both arrays get one entry per row, so ords and percentages stay paired by index.
        return BMeterList.make((BOrd[])ordArray.trim(), (BDouble[])percArray.trim());
    }


    /**
     * Add FE and button to grid pane
     *
     * @param ord        The ord value to initialize the FE with.
     * @param percentage The percentage value to initialize the percentage FE with.
     */
    private void addUi(BOrd ord, BDouble percentage) {

        RowWidgets rowWidgets = new RowWidgets();

        // Add a dual comp Ord FE
        rowWidgets.dualComponentOrdFE = new BDualComponentOrdFE();
        gridPane.add(null, rowWidgets.dualComponentOrdFE);

        // Create the percentage field editor
        BFacets percentFacets = BFacets.makeNumeric(BUnit.getUnit("percent"),
            BDouble.make(0), BDouble.make(100));
        // Built on loadedContext, so the percentage editor also sees the parent and child type
        // facets, plus a percent unit bounded 0 to 100.
        BasicContext percentageContext = new BasicContext(loadedContext, percentFacets);
        rowWidgets.percentFe = BWbFieldEditor.makeFor(percentage, percentageContext);

        // Add the percentage field editor in a grid pane so it can be located to the RHS of the
        // dual Ord component.
        BGridPane percentPane = new BGridPane();
        percentPane.add(null, new BLabel(lex.getText("fieldeditors.meterlist.meterpercent") + ": "));
        percentPane.add(null, rowWidgets.percentFe);

        // Add the percentage grid pane with spacing
        gridPane.add(null, new BBorderPane(percentPane, 0, 0, 0, 5));

        // Add the remove button to the grid pane; its facets carry the row's widgets
        BButton removeButton = new BButton(REMOVE_IMG);
        removeButton.setButtonStyle(BButtonStyle.toolBar);
        linkTo(removeButton, BButton.actionPerformed, removeComp);
        // The trailing ? gives each button its own slot name starting with REMOVE; the pickled
        // RowWidgets in its facets is how save and remove reach the row's editors.
        gridPane.add(REMOVE + "?", new BBorderPane(removeButton, 0, 0, 0, 5),0, BFacets.makePickle(BFacets.DEFAULT, rowWidgets), null);

        // Load the value into the fields
        rowWidgets.dualComponentOrdFE.loadValue(ord, loadedContext);
        rowWidgets.percentFe.loadValue(percentage, percentageContext);

        // Add property listeners
        linkTo(rowWidgets.dualComponentOrdFE, BWbFieldEditor.setModified, setModified);
        linkTo(rowWidgets.percentFe, BWbFieldEditor.setModified, setModified);
    }

    private static class RowWidgets {
        private BDualComponentOrdFE dualComponentOrdFE = new BDualComponentOrdFE();
        private BWbFieldEditor percentFe = null;
    }

    // Adds a new UI row to the field editor
    public void doAddComp(BWidgetEvent event, Context cx) {

        if ((cx != null) && (cx.getUser() != null)) {
            if (!cx.getUser().getPermissionsFor(this).hasOperatorWrite()) {
                throw new PermissionException();
            }
        }

        // A new row starts blank at 100 percent.
        addUi(BOrd.NULL, BDouble.make(100));

        relayout();
        setModified();

        // Inside a dialog, the dialog is relaid out and resized so the new row is visible; outside
        // one nothing more happens.
        BDialog d = findDialog(this);
        if (d != null) {
            d.relayout();
            d.setScreenSizeToPreferredSize();
        }
    }

    // Find the parent dialog, if any
    private BDialog findDialog(BComplex w) {
        // Walks up the parent chain; returns null when no dialog encloses the widget.
        if (w == null) return null;
        if (w instanceof BDialog) return (BDialog) w;
        return findDialog(w.getParent());
    }

    public void doRemoveComp(BWidgetEvent event, Context cx) {

        if ((cx != null) && (cx.getUser() != null)) {
            if (!cx.getUser().getPermissionsFor(this).hasOperatorWrite()) {
                throw new PermissionException();
            }
        }

        // The clicked button sits in the border pane that holds the pickled RowWidgets, so its
        // parent is read, not the button.
        BWidget widget = (BWidget) event.getWidget().getParent();
        Property prop = widget.getPropertyInParent();
        RowWidgets rowWidgets = (RowWidgets) widget.getSlotFacets(prop).getPickle();
        gridPane.remove(event.getWidget().getParent());
        gridPane.remove(rowWidgets.dualComponentOrdFE);
        // The percentage editor sits in a grid pane inside a border pane, and that border pane is
        // the grid cell. All three cells go so the grid stays aligned.
        gridPane.remove(rowWidgets.percentFe.getParent().getParent());

        // If there are no widgets left, add an empty UI
        if (gridPane.getChildren(BWidget.class).length == 0) {
            addUi(BOrd.NULL, BDouble.make(100));
        }

        relayout();
        setModified();
    }
    ////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////

    private BGridPane gridPane = new BGridPane();

    private static final BImage ADD_IMG = BImage.make(BIcon.std("add.png"));
    private static final BImage REMOVE_IMG = BImage.make(BIcon.std("close.png"));

    private Context loadedContext;

    private static final Lexicon lex = Lexicon.make(BMeterListFE.class);

    private static final String REMOVE = "remove";
}
