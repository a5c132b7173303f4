package com.belroro.niagaratenantbilling.ui.fieldeditor;

import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.naming.BOrdList;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BButtonStyle;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Multi dual component field editor.
 * <p>
 * Allows editing of multiple Ords.
 *
 */
@NiagaraType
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
public final class BMultiDualComponentOrdFE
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
    public static final Type TYPE = Sys.loadType(BMultiDualComponentOrdFE.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    ////////////////////////////////////////////////////////////////
    // Construction
    ////////////////////////////////////////////////////////////////

    /**
     * Default constructor.
     */
    public BMultiDualComponentOrdFE() {
        super();
        // Each row is three cells: the add button or an empty widget, the ord editor, then the
        // remove button or a placeholder.
        gridPane.setColumnCount(3);
        // One add button lives as long as the editor and is moved into the first row on every
        // load.
        addCompButton.setButtonStyle(BButtonStyle.toolBar);
        linkTo(addCompButton, BButton.actionPerformed, addComp);
        setContent(gridPane);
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
        // Kept so rows added later load with the same context.
        loadedContext = cx;

        // Remove privately held buttons before clearing the gridpane
        if (addCompButton.getParent() != null) {
            // A widget has only one parent, so the shared add button is swapped out of its old
            // border pane for an empty widget before it goes into a new one.
            Property p = addCompButton.getPropertyInParent();
            addCompButton.getParentWidget().set(p, new BNullWidget());
        }

        gridPane.removeAll();
        BOrd[] ords = ((BOrdList) value).toArray();

        // An empty list still shows one blank row, so there is always a row to edit.
        if (ords.length == 0) {
            addUi(BOrd.NULL);
        } else {
            for (int i = 0; i < ords.length; i++) {
                addUi(ords[i]);
            }
        }
        relayout();
    }

    /**
     * @param value BObject instance being edited
     * @param cx    Context instance
     * @return BOrdList instance with the edited ords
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

        // Rows are read in child order; the other cells hold no value and are skipped by type.
        BDualComponentOrdFE[] dualComponentOrdFES = gridPane.getChildren(BDualComponentOrdFE.class);
        BOrd[] ords = new BOrd[dualComponentOrdFES.length];
        for (int i = 0; i < dualComponentOrdFES.length; i++) {
            ords[i] = (BOrd) dualComponentOrdFES[i].saveValue(cx);
        }
        return BOrdList.make(ords);
    }


    /**
     * Add FE and remove button to grid pane
     *
     * @param ord The ord value to initialize the FE with.
     */
    private void addUi(BOrd ord) {

        // Create the remove button
        BButton removeButton = new BButton(REMOVE_IMG);
        removeButton.setButtonStyle(BButtonStyle.toolBar);
        linkTo(removeButton, BButton.actionPerformed, removeComp);

        // Give spacing if it has a "Remove" button
        BBorderPane removeButtonPane = new BBorderPane(removeButton, 0, 0, 0, 5);

        // Row names come from the pane, such as widget and widget1; the editor and remove button
        // reuse that name plus a suffix, such as widget1compFE and widget1remove. doRemoveComp
        // depends on this scheme.
        String widgetName;
        // The first row holds the add button, later rows an empty widget
        boolean first = gridPane.getChildren(BWidget.class).length == 0;
        if (first) {
            BBorderPane addButtonPane = new BBorderPane(addCompButton, 0, 5, 0, 0);
            widgetName = gridPane.add("widget?", addButtonPane).getName();
        } else {
            widgetName = gridPane.add("widget?", new BNullWidget()).getName();
        }

        // Add the ord FE and remove button named after the row widget
        BDualComponentOrdFE compFe = new BDualComponentOrdFE();
        gridPane.add(widgetName + COMPFE, compFe);
        // The first row gets no remove button, so the row holding the add button can never be
        // removed; a placeholder still fills its third column.
        if (!first) {
            gridPane.add(widgetName + REMOVE, removeButtonPane);
        } else {
            gridPane.add(null + REMOVE, new BNullWidget());
        }

        // Rows load with the context from the last doLoadValue.
        compFe.loadValue(ord, loadedContext);

        linkTo(compFe, BDualComponentOrdFE.setModified, setModified);
    }

    // Adds a new UI row to the field editor
    public void doAddComp(BWidgetEvent event, Context cx) {

        if ((cx != null) && (cx.getUser() != null)) {
            if (!cx.getUser().getPermissionsFor(this).hasOperatorRead()) {
                throw new PermissionException();
            }
        }

        addUi(BOrd.NULL);

        relayout();
        setModified();

        // Inside a dialog, the dialog is relaid out and resized to fit the new row.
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

        // Get the name of the button that is being clicked by the user
        BWidget widget = (BWidget) event.getWidget().getParent();
        // The clicked button's parent is its border pane, whose slot name ends with REMOVE.
        String name = widget.getName();

        // Remove the button from the gridPane
        gridPane.remove(name);

        // Now remove the row widget
        int index = name.indexOf(REMOVE);
        // Stripping the suffix gives the row name, e.g. widget2remove becomes widget2, which names
        // the row cell and, with COMPFE added, the editor.
        name = name.substring(0, index);
        gridPane.remove(name);

        // Now remove the FE from the grid pane
        gridPane.remove(name + COMPFE);

        // All three cells of the row are gone, so later rows keep their columns.
        relayout();
        setModified();
    }

    ////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////

    private BGridPane gridPane = new BGridPane();

    private BButton addCompButton = new BButton(ADD_IMG);
    private static final BImage ADD_IMG = BImage.make(BIcon.std("add.png"));
    private static final BImage REMOVE_IMG = BImage.make(BIcon.std("close.png"));

    private Context loadedContext;

    private static final String COMPFE = "compFE";
    private static final String REMOVE = "remove";
}
