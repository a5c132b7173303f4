package com.belroro.niagaratenantbilling.ui;

import com.belroro.niagaratenantbilling.BTenantBillingService;

import com.tridium.workbench.shell.BNiagaraWbShell;

import java.util.ArrayList;
import java.util.List;

import javax.baja.history.BHistoryConfig;
import javax.baja.history.BHistoryId;
import javax.baja.history.BHistoryRecord;
import javax.baja.history.BHistoryService;
import javax.baja.history.db.HistoryDatabaseConnection;
import javax.baja.job.BJobService;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.file.BFileChooser;
import javax.baja.ui.table.TableModel;
import javax.baja.ui.wizard.BWizard;
import javax.baja.util.BTypeSpec;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrController.IMgrCommand;

/**
 * A running station with the tenant billing service, and a Workbench shell looking at it.
 */
public final class TestStation implements AutoCloseable
{
    public final BStation station = new BStation();
    public final BJobService jobs = new BJobService();
    public final BHistoryService histories = new BHistoryService();
    public final BTenantBillingService service = new BTenantBillingService();
    public final BNiagaraWbShell shell;

    public TestStation()
    {
        station.getServices().add("JobService", jobs);
        station.getServices().add("HistoryService", histories);
        station.getServices().add("TenantBillingService", service);
        station.startInWorkbench();
        shell = new BNiagaraWbShell();
    }

    /** Adds the child and returns it. */
    public static <T extends BComponent> T add(BComponent parent, String name, T child)
    {
        parent.add(name, child);
        return child;
    }

    /** Creates a history of that record type holding the records. */
    public void history(BHistoryId id, Type recordType, BHistoryRecord... records)
    {
        try (HistoryDatabaseConnection conn = histories.getDatabase().getDbConnection(null))
        {
            conn.createHistory(new BHistoryConfig(id, BTypeSpec.make(recordType)));
            for (BHistoryRecord r : records) conn.append(conn.getHistory(id), r);
        }
    }

    /** Hyperlinks the shell to the view of the component and returns the view. */
    @SuppressWarnings("unchecked")
    public <T extends BWbEditor> T view(BComponent comp, String typeName)
    {
        shell.hyperlink(BOrd.make(comp.getNavOrd(), "view:niagaraTenantBilling:" + typeName));
        return (T) shell.getActiveView();
    }

    /** The index of the manager table's column of that name. */
    public static int column(BAbstractManager mgr, String name)
    {
        TableModel m = mgr.getModel().getTable().getModel();
        for (int c = 0; c < m.getColumnCount(); c++)
        {
            if (m.getColumnName(c).equals(name)) return c;
        }
        throw new IllegalArgumentException("no column " + name + " in " + mgr.getModel().getTable().toText());
    }

    /** The text of a manager table cell, the column found by its name. */
    public static String cell(BAbstractManager mgr, int row, String column)
    {
        return (String) mgr.getModel().getTable().getModel().getValueAt(row, column(mgr, column));
    }

    /** The manager's command of that class. */
    public static Command command(BAbstractManager mgr, Class<?> type)
    {
        for (IMgrCommand c : mgr.getController().getCommands())
        {
            if (type.isInstance(c)) return (Command) c;
        }
        throw new IllegalArgumentException("no " + type.getSimpleName() + " in " + mgr.getType());
    }

    public static int rows(BAbstractManager mgr)
    {
        return mgr.getModel().getTable().getModel().getRowCount();
    }

    /** Waits up to 10 s for the condition. */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException
    {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        return condition.getAsBoolean();
    }

    /** The field editors in the widget tree, in order. */
    public static List<BWbFieldEditor> editors(BWidget w)
    {
        List<BWbFieldEditor> list = new ArrayList<>();
        if (w instanceof BWbFieldEditor) list.add((BWbFieldEditor) w);
        else for (BWidget kid : w.getChildWidgets()) list.addAll(editors(kid));
        return list;
    }

    @Override
    public void close()
    {
        BDialog.reset();
        BWizard.reset();
        BFileChooser.reset();
        station.stop();
    }
}
