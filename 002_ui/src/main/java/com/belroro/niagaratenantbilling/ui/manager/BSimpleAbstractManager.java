/*
 * Shared base for the tenant-billing manager views. It builds a table whose columns are path and
 * name followed by whatever getComponentColumns returns, and it lists and creates components of
 * getComponentNewType. Subclasses pick optional commands through two include flags, which the
 * Controller constructor reads, so the flags must be set before the controller is made. The
 * invoice command runs a wizard seeded from defaultJob, submits a fresh job to the tenant billing
 * service and tracks it with a progress worker. SimpleMgrState saves defaultJob and restores it,
 * so the last job settings carry over.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.tridium.workbench.file.BExportDialog;
import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJob;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJobStep;
import com.belroro.niagaratenantbilling.ui.importcsv.ImportCSVMgrCommand;
import com.belroro.niagaratenantbilling.ui.wizard.InvoiceGenerationProgressWorker;
import com.belroro.niagaratenantbilling.ui.wizard.InvoiceGenerationWizardModel;

import javax.baja.collection.BITable;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.wizard.BWizard;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.BMgrTable;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrState;
import javax.baja.workbench.mgr.MgrTypeInfo;

@NiagaraType
public abstract class BSimpleAbstractManager extends BAbstractManager
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSimpleAbstractManager.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  protected MgrModel makeModel()
  {
    return new Model(this);
  }

  protected MgrController makeController()
  {
    return new Controller(this);
  }
  
  /**
   * A custom state is needed so defaultJob is saved and restored with the rest of the manager
   * state.
   */
  protected MgrState makeState() {
    return new SimpleMgrState();
  }
  
  protected class Model extends MgrModel {

    protected Model(BSimpleAbstractManager manager) {
      super(manager);
    }

    protected final MgrColumn[] makeColumns() {
      // Because this is final, every subclass keeps path and name as the first two columns and can
      // only add columns through getComponentColumns.
      return appendColumns(new MgrColumn[]{colPath, colName}, getComponentColumns());
    }

    public Type[] getIncludeTypes() {
      // By default, the table lists only components of the same type the manager creates.
      return new Type[]{getComponentNewType()};
    }

    public MgrTypeInfo[] getNewTypes() {
      return MgrTypeInfo.makeArray(getComponentNewType());
    }

    protected String makeTableTitle() {
      // For example, a type named TimedMeterSchedule gives a spaced, capitalised title built from
      // that type name.
      return TextUtil.toFriendly(getComponentNewType().getTypeName());
    }
  }

  class Controller extends MgrController {

    Controller(BSimpleAbstractManager manager) {
      super(manager);
      // The flags are read once here, so changing them after construction does not create the
      // matching commands. The import command gets the manager's current value as its target
      // component.
      if (includeImportExportCommands) {
        importFromCsvCmd = new ImportCSVMgrCommand(manager, (BComponent) getCurrentValue());
        importFromCsvCmd.setFlags(15);
        exportCmd = new ExportMgrCommand();
        exportCmd.setFlags(15);
      }
      if (includeGenerateInvoiceCommand) {
        generateInvoiceCmd = new InvoiceGenerationCommand();
        generateInvoiceCmd.setFlags(15);
      } else {
        // updateCommands checks for this null before it touches the command.
        generateInvoiceCmd = null;
      }
    }

    @Override
    protected MgrController.IMgrCommand[] makeCommands() {
      // The added commands go after the base commands: import, then export, then invoice last.
      MgrController.IMgrCommand[] mgrCommands = super.makeCommands();
      if (includeImportExportCommands) {
        mgrCommands = append(mgrCommands, new MgrController.IMgrCommand[]{importFromCsvCmd, exportCmd});
      }
      if (includeGenerateInvoiceCommand) {
        mgrCommands = append(mgrCommands, new MgrController.IMgrCommand[]{generateInvoiceCmd});
      }
      return mgrCommands;
    }

    public void cellDoubleClicked(BMgrTable table, BMouseEvent event, int row, int col) {
      // A double-click opens the row's component in the shell. A row with no component, or a
      // manager that has no shell, is ignored.
      BComponent comp = table.getComponentAt(row);
      BWbShell shell = getWbShell();
      if (comp == null || shell == null) return;
      shell.hyperlink(comp.getNavOrd());
    }

    public void updateCommands() {
      super.updateCommands();

      if (generateInvoiceCmd != null && includeGenerateInvoiceCommand) {
        BMgrTable table = getManager().getModel().getTable();
        // The command is enabled only while at least one row is selected; when there is no table
        // it stays disabled.
        boolean hasSelection = table != null && !table.getSelection().isEmpty();
        generateInvoiceCmd.setEnabled(hasSelection);
      }
    }

    private ImportCSVMgrCommand importFromCsvCmd;
    private ExportMgrCommand exportCmd;
    private InvoiceGenerationCommand generateInvoiceCmd;
  }
  
  private static class SimpleMgrState extends MgrState {
    
    @Override
    protected void restoreForType(BAbstractManager manager) {
      // Restoring writes the saved job back into the manager. Until a save happens, the state
      // holds a new job of its own.
      super.restoreForType(manager);
      ((BSimpleAbstractManager)manager).defaultJob = defaultJob;
    }
    
    @Override
    protected void saveForType(BAbstractManager manager) {
      super.saveForType(manager);
      // The state keeps a reference to the manager's current defaultJob and does not copy it.
      defaultJob = ((BSimpleAbstractManager)manager).defaultJob;
    }
    
    private BInvoiceGeneratorJob defaultJob = new BInvoiceGeneratorJob();
  }
  
  public class ExportMgrCommand extends MgrController.MgrCommand {

    public ExportMgrCommand() {
      super(BSimpleAbstractManager.this, lex, "commands.export");
    }

    @Override
    public CommandArtifact doInvoke() throws Exception {
      // Exports the table model that the manager exposes for export, then hands the result to the
      // standard export dialog.
      BITable<BIObject> table = getExportTable().getModel().export();
      BExportDialog.invoke(BSimpleAbstractManager.this, table, false);
      return null;
    }
  }
  
  public class InvoiceGenerationCommand extends MgrController.MgrCommand {
    
    public InvoiceGenerationCommand() {
      super(BSimpleAbstractManager.this, lex, "commands.invoicegeneration");
    }
    
    @Override
    public CommandArtifact doInvoke() throws Exception {
      // Every step left in defaultJob from an earlier run is removed, so the wizard starts with no
      // steps while the job's other settings stay.
      BInvoiceGeneratorJobStep[] invoiceGeneratorJobSteps = defaultJob.getChildren(BInvoiceGeneratorJobStep.class);
      
      for (int i = 0; i < invoiceGeneratorJobSteps.length; i++) {
        defaultJob.remove(invoiceGeneratorJobSteps[i]);
      }
      
      // The wizard gets the selected rows as its components, and it gets defaultJob as the job
      // that seeds its settings.
      InvoiceGenerationWizardModel invoiceGenerationWizardModel = new InvoiceGenerationWizardModel(BSimpleAbstractManager.this, (BComponent)getCurrentValue(), getModel().getTable().getSelectedComponents(), defaultJob);
      BWizard.open(BSimpleAbstractManager.this, invoiceGenerationWizardModel);
      // If the wizard is cancelled, the method returns without looking up the service or
      // submitting anything.
      if (!invoiceGenerationWizardModel.isFinished()) {
        return null;
      }
      
      BInvoiceGeneratorJob invoiceGeneratorJob = null;
      // The busy state covers the lookup, submission and sync, and the finally block ends it even
      // when one of these throws.
      enterBusy();
      try {
        // The service is resolved by ord relative to the manager's current value.
        BTenantBillingService tenantBillingService = (BTenantBillingService)BOrd.make("service:niagaraTenantBilling:TenantBillingService").get(getCurrentValue());
        // The submitted job is a new one filled in by the wizard, not defaultJob itself.
        BInvoiceGeneratorJob generatorJob = new BInvoiceGeneratorJob();
        invoiceGenerationWizardModel.updateJob(generatorJob);
        BOrd jobOrd = tenantBillingService.submitInvoiceGeneration(generatorJob);
      
        // A copy of the submitted settings becomes the next defaultJob, so the next wizard run
        // starts from them.
        defaultJob = (BInvoiceGeneratorJob)generatorJob.newCopy();
        // The space is synced before jobOrd is resolved, so the lookup runs against the space as
        // it stands after the submission.
        tenantBillingService.getComponentSpace().sync();
        invoiceGeneratorJob = (BInvoiceGeneratorJob)jobOrd.get(tenantBillingService);
      } finally {
        exitBusy();
      }
      // Progress tracking starts only when the job was actually resolved.
      if (invoiceGenerationWizardModel.isFinished() && invoiceGeneratorJob != null) {
        InvoiceGenerationProgressWorker.start(BSimpleAbstractManager.this, invoiceGeneratorJob);
      }
      
      return null;
    }
  }
  
  protected Type getComponentNewType() {
    return BComponent.TYPE;
  }
  
  protected MgrColumn[] getComponentColumns() {
    return new MgrColumn[0];
  }
  
  /**
   * Returns a new array holding the first array's columns and then the second's; for example, two
   * columns followed by three gives five in that order.
   */
  protected final MgrColumn[] appendColumns(MgrColumn[] first, MgrColumn[] second) {
    Array colArray = new Array(MgrColumn.class, first.length + second.length);
    colArray.addAll(first);
    colArray.addAll(second);
    return (MgrColumn[])colArray.trim();
  }

  protected void setIncludeImportExportCommands(boolean include) {
    this.includeImportExportCommands = include;
  }

  protected void setIncludeGenerateInvoiceCommand(boolean include) {
    this.includeGenerateInvoiceCommand = include;
  }

  protected MgrColumn colPath = new MgrColumn.Path(2);
  protected MgrColumn colName = new CustomName();

  private static class CustomName extends MgrColumn.Name {
    public CustomName() {
      super();
    }

    public CustomName(int flags) {
      super(flags);
    }

    @Override
    public BWbEditor toEditor(MgrEditRow[] rows, int colIndex, BWbEditor currentEditor) {
      // frozen is recomputed for the rows being edited each time an editor is built. If any row's
      // target sits in a frozen property of its parent, the name editor becomes read-only.
      BWbEditor wbEditor = super.toEditor(rows, colIndex, currentEditor);
      frozen = false;
      for (int i = 0; i < rows.length; i++) {
        // A row counts as frozen when its target sits in a frozen property of its parent
        if (rows[i].getTarget() != null) {
          BComponent parent = (BComponent) rows[i].getTarget().getParent();
          if (parent != null && rows[i].getTarget().getPropertyInParent().isFrozen()) {
            frozen = true;
            break;
          }
        }
      }
      wbEditor.setReadonly(frozen);
      return wbEditor;
    }

    @Override
    public boolean isReadonly() {
      // This answer depends on the last toEditor call, because frozen stays on the instance
      // between calls. Before any editor is built, the base rule applies.
      if (!frozen) {
        return super.isReadonly();
      } else {
        return true;
      }
    }

    private boolean frozen = false;
  }

  /**
   * By default, import and export are on and invoice generation is off; a subclass changes these
   * in its constructor.
   */
  private boolean includeImportExportCommands = true;
  private boolean includeGenerateInvoiceCommand = false;
  
  /**
   * Holds the settings that seed the invoice wizard. It is replaced by a copy after each
   * submission.
   */
  private BInvoiceGeneratorJob defaultJob = new BInvoiceGeneratorJob();
  
  /**
   * Supplies the command labels and the titles that subclasses look up.
   */
  protected static final Lexicon lex = Lexicon.make(BSimpleAbstractManager.class);
}
