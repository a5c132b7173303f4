/*
 * Lets the user pick a CSV file, reads its text, and submits a BImportCSVJob to the tenant billing
 * service found under the shell's active ord. The job creates records of the manager's first new
 * type under the parent component. After submitting, the command syncs the proxy component space
 * and resolves the job by the returned ord. It then polls the job's state once a second until it
 * completes, re-resolves the job and repeats the wait. Finally it decodes the job log into a
 * read-only dialog. The owner widget stays busy throughout and is released in a finally block.
 */
package com.belroro.niagaratenantbilling.ui.importcsv;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.importcsv.BImportCSVJob;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.file.BIFile;
import javax.baja.file.BajaFileUtil;
import javax.baja.job.JobLog;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.sync.BProxyComponentSpace;
import javax.baja.sys.BComponent;
import javax.baja.ui.BDialog;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.file.BFileChooser;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.text.BTextEditor;
import javax.baja.util.BTypeSpec;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrTypeInfo;

public final class ImportCSVMgrCommand extends MgrController.MgrCommand
{
    /**
     * Initialize the command
     *
     * @param owner the owner widget
     * @param parent the parent component of the imported records
     */
    public ImportCSVMgrCommand(BAbstractManager owner, BComponent parent)
    {
        // Display text for the command comes from the key commands.importFromCsv in the
        // BTenantBillingService lexicon, not from this class's own lexicon.
        super(owner, lex, "commands.importFromCsv");
        // The parent is used to resolve both the chosen file ord and the job ord, and its slot
        // path tells the job where to put records.
        this.parentComp = parent;
    }

    /**
     * Import CSV file into records and submit a job to persist them
     */
    public CommandArtifact doInvoke() throws Exception
    {
        // Let the user choose the filename
        BFileChooser fileChooser = BFileChooser.makeOpen(getOwner());
        fileChooser.setTitle(lex.getText("commands.importFromCsv.fileChooseTitle"));
        // A cancelled chooser can yield null or a null ord, so the check below treats both as no
        // file chosen.
        BOrd fileOrd = fileChooser.show();

        // Verify that the user has selected a file
        if (fileOrd != null && !fileOrd.isNull())
        {
            // Enter busy mode to discourage further commands
            getOwner().enterBusy();
            // The finally block releases busy mode even when reading, resolving or submitting
            // throws; such exceptions still leave doInvoke.
            try
            {
                // Get the File Object
                String fileText = BajaFileUtil.readString((BIFile) fileOrd.resolve(this.parentComp).get());

                // Get the type of the records to create
                BAbstractManager manager = (BAbstractManager) getOwner();
                // Only the first registered new type is used; an instance is created just to read
                // its type. If no types exist, nothing is imported.
                MgrTypeInfo[] newTypes = manager.getModel().getNewTypes();
                if ((newTypes != null) && (newTypes.length > 0))
                {
                    BTypeSpec typeSpec = BTypeSpec.make(newTypes[0].newInstance().getType());

                    // Instantiate a new import CSV job
                    BImportCSVJob job = new BImportCSVJob(parentComp.getSlotPathOrd(), fileText, typeSpec);

                    // Submit the job
                    BTenantBillingService service = (BTenantBillingService) BOrd.make(
                            BWbShell.getWbShell(manager).getActiveOrd(),
                            "service:niagaraTenantBilling:TenantBillingService"
                    ).get();

                    // The service returns the job's ord; the job object itself is fetched again
                    // below through the proxy space.
                    BOrd jobOrd = service.submitImportJob(job);
                    ((BProxyComponentSpace) parentComp.asComponent().getComponentSpace()).sync();
                    // Resolving after the sync gives the client proxy of the server-side job, and
                    // leasing keeps its state current while polling.
                    job = (BImportCSVJob) jobOrd.resolve(this.parentComp).get();
                    job.lease();
                    // Wait for job to complete
                    while (!job.getJobState().isComplete())
                    {
                        try
                        {
                            // The poll interval is one second. Any exception, including an
                            // interrupt, ends the wait early, so the report may show an unfinished
                            // log.
                            Thread.sleep(1000L);
                            job.lease();
                        }
                        catch (Exception e)
                        {
                            // The stack trace is attached only when FINE logging is enabled;
                            // otherwise only the message is recorded.
                            TenantBillingToolkit.log.log(Level.SEVERE, "Error waiting for job to complete: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
                            break;
                        }
                    }
                    // Sync with server side job
                    job = (BImportCSVJob) jobOrd.resolve(this.parentComp).get();
                    // The job is looked up again by its ord and waited on a second time; if it
                    // already completed, this loop body never runs.
                    job.lease();
                    while (!job.getJobState().isComplete())
                    {
                        try
                        {
                            Thread.sleep(1000L);
                            job.lease();
                        }
                        catch (Exception e)
                        {
                            TenantBillingToolkit.log.log(Level.SEVERE, "Error waiting for job to complete: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
                            break;
                        }
                    }

                    // Display the results
                    StringBuffer report = new StringBuffer();
                    // The job log arrives as an encoded string; each decoded item becomes one line
                    // of the report.
                    JobLog log = JobLog.decode(job.readLog().getString());
                    JobLogItem[] items = log.getItems();
                    for (int i = 0; i < items.length; i++)
                        report.append(items[i].toString()).append("\n");
                    // The false flag makes the editor non-editable, so the dialog only displays
                    // the report.
                    BTextEditor textField = new BTextEditor(report.toString(), false);
                    BDialog.open(getOwner(), lex.getText("commands.importFromCsv.report"), new BScrollPane(textField), BDialog.OK);
                }
                else
                {
                    // With no new types available, no file is imported and nothing is shown to the
                    // user; only this FINE entry records it.
                    TenantBillingToolkit.log.log(Level.FINE, "List of types is not available.");
                }
            }
            finally
            {
                // Leave busy mode
                getOwner().exitBusy();
            }
        }

        // No artifact is returned, so the import cannot be undone through the command stack.
        return null;
    }

    private BComponent parentComp;
    /**
     * Keys such as commands.importFromCsv.report must therefore exist in the service's lexicon.
     */
    private static final Lexicon lex = Lexicon.make(BTenantBillingService.class);

}
