/*
 * Workbench manager for an auto-billing group that lists its auto-billing profiles. Its columns
 * show schedule option, job end date, next schedule trigger and invoice generator extensions. New
 * and Edit open an AutoBillingProfileWizardModel wizard instead of the stock dialogs. New profiles
 * are added under the current value with the escaped wizard name; edited profiles are updated in
 * place and renamed when the name differs. An extra command shows a profile's generated report.
 * Table selection is limited to one row after loading, and the constructor turns off the
 * import/export and generate-invoice commands.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.belroro.niagaratenantbilling.autobilling.BAutoBillingProfile;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorExtension;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJob;
import com.belroro.niagaratenantbilling.ui.wizard.AutoBillingProfileWizardModel;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.schedule.BTriggerSchedule;
import javax.baja.security.PermissionException;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.text.BTextEditor;
import javax.baja.ui.wizard.BWizard;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;

/**
 * The Auto Billing Profile Manager manages auto billing profiles
 */
@NiagaraType(agent = @AgentOn(types = "niagaraTenantBilling:AutoBillingGroup", requiredPermissions = "r"))
public final class BAutoBillingProfileManager extends BSimpleAbstractManager
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAutoBillingProfileManager.class);

    private class Model extends BSimpleAbstractManager.Model
    {
        public Model(BSimpleAbstractManager manager)
        {
            super(manager);
        }

        /**
         * A deep subscription lets the path columns reach into each profile's job and schedule
         * children and show their values.
         */
        public int getSubscribeDepth()
        {
            return 10;
        }
    }

    /**
     * Make the model object for the manager
     */
    protected MgrModel makeModel()
    {
        return new Model(this);
    }

    private class Controller extends BSimpleAbstractManager.Controller
    {
        public Controller(BSimpleAbstractManager manager)
        {
            super(manager);
            // The report command is kept in a field so makeCommands can add it and updateCommands
            // can toggle it.
            profileReportCmd = new ProfileReportCmd(manager);
            profileReportCmd.setFlags(7);
        }

        protected IMgrCommand[] makeCommands()
        {
            // The report command is appended after the inherited commands, so it appears last.
            return append(super.makeCommands(), new IMgrCommand[]{profileReportCmd});
        }

        public void updateCommands()
        {
            super.updateCommands();
            // this can only be a single row command
            profileReportCmd.setEnabled(getSelectedRows().length > 0);
        }
        
        public CommandArtifact doNew(Context cx) throws Exception
        {
            // Creating a profile needs operator write; the check is skipped when no context or
            // user is present.
            if (cx != null && cx.getUser() != null && !cx.getUser().getPermissionsFor(BAutoBillingProfileManager.this).hasOperatorWrite()) throw new PermissionException();
            
            // The wizard is seeded with a fresh default profile so its pages start from default
            // values; the third argument is left null.
            AutoBillingProfileWizardModel model = new AutoBillingProfileWizardModel(
                    BAutoBillingProfileManager.this,
                    (BComponent) BAutoBillingProfileManager.this.getCurrentValue(),
                    null,
                    new BAutoBillingProfile()
            );
            
            // Open wizard
            BWizard.open(BAutoBillingProfileManager.this, model);
            
            // If wizard is completed, apply changes
            if (model.isFinished())
            {
                // A second fresh profile receives the wizard's values; the seed instance given to
                // the wizard is never added.
                BAutoBillingProfile profile = new BAutoBillingProfile();
                model.updateProfile(profile);
                BComponent comp = (BComponent)BAutoBillingProfileManager.this.getCurrentValue();
                // A trailing ? asks the framework to make the slot name unique when the escaped
                // name is already taken, for example by appending a number.
                comp.add(
                        SlotPath.escape(model.getProfileName()) + "?", 
                        profile,
                        0,
                        BFacets.NULL,
                        cx
                );
            }
            
            return null;
        }

        public CommandArtifact doEdit(Context cx) throws Exception
        {
            if (cx != null && cx.getUser() != null && !cx.getUser().getPermissionsFor(BAutoBillingProfileManager.this).hasOperatorWrite()) throw new PermissionException();
            // Only the first selected component is edited; single selection makes it the only one.
            BAutoBillingProfile profile = (BAutoBillingProfile) getSelectedComponents()[0];
            // Store the selected index for reselection after refresh
            int sel = getSelectedRows()[0];

            // Syncing first makes sure the wizard reads the profile's latest server values, not
            // stale proxy values.
            profile.getComponentSpace().sync();
            
            AutoBillingProfileWizardModel model = new AutoBillingProfileWizardModel(
                    BAutoBillingProfileManager.this,
                    (BComponent) BAutoBillingProfileManager.this.getCurrentValue(),
                    null,
                    profile
            );
            
            // Open wizard
            BWizard.open(BAutoBillingProfileManager.this, model);
            
            // If wizard is completed, apply changes
            if (model.isFinished())
            {
                // Busy mode covers the update, rename and table reload, and the finally block
                // always releases it.
                try
                {
                    // Enter
                    BAutoBillingProfileManager.this.enterBusy();
                    
                    // Update values
                    String oldName = profile.getName();
                    // The profile is changed in place; a rename follows only when the escaped
                    // wizard name differs from the slot name.
                    model.updateProfile(profile);
                    
                    // If profile name has changed, make the change
                    if (!SlotPath.escape(model.getProfileName()).equals(oldName))
                    {
                        ((BComponent)BAutoBillingProfileManager.this.getCurrentValue()).rename(
                                profile.getPropertyInParent(),
                                SlotPath.escape(model.getProfileName())
                        );
                    }
                    
                    // Update the table
                    BAutoBillingProfileManager.this.getModel().getTable().reload();
                    // The index saved before the wizard reselects the same position after reload;
                    // if the row order changed, a different row is selected.
                    BAutoBillingProfileManager.this.getModel().getTable().getSelection().select(sel);
                }
                finally
                {
                    // Exit
                    BAutoBillingProfileManager.this.exitBusy();
                }
            }
            
            // No undo artifact is returned for the edit.
            return null;
        }

        private ProfileReportCmd profileReportCmd = null;
    }

    /**
     * This class shows the profile report of the selected profile.
     */    
    private class ProfileReportCmd extends MgrController.MgrCommand
    {
        public ProfileReportCmd(BWidget owner)
        {
            // Display text comes from the base manager's lexicon under commands.profileReport.
            super(owner, BSimpleAbstractManager.lex, "commands.profileReport");
        }

        public CommandArtifact doInvoke()
        {
            try
            {
                // Enter busy mode to discourage further commands
                BAutoBillingProfileManager.this.enterBusy();

                // Get the current autobilling profile
                BAutoBillingProfile profile = (BAutoBillingProfile) BAutoBillingProfileManager.this.getController().getSelectedComponents()[0];

                // Generate the next billing report or error message (String)
                BString report = profile.generateProfileReport();
                // The report text, which may be an error message from generateProfileReport, is
                // shown in a read-only editor.
                BTextEditor textField = new BTextEditor(report.toString(), false);
                BDialog.open(getOwner(), BSimpleAbstractManager.lex.getText("commands.profileReport.title"), new BScrollPane(textField), BDialog.OK);
            }
            catch (Exception e)
            {
                // Failures are only logged, not shown in a dialog; the finally block still
                // releases busy mode.
                TenantBillingToolkit.log.log(
                        Level.SEVERE, 
                        "Error - Could not execute run profile job: " + e.getMessage(), 
                        TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null
                );
            }
            finally
            {
                // Leave busy mode
                BAutoBillingProfileManager.this.exitBusy();
            }
            
            return null;
        }
    }

    protected MgrController makeController()
    {
        return new Controller(this);
    }

    protected Type getComponentNewType()
    {
        return BAutoBillingProfile.TYPE;
    }

    protected MgrColumn[] getComponentColumns()
    {
        return cols;
    }

    /**
     * Column to display the extensions
     */
    private static class ExtensionCol extends MgrColumn.Prop
    {
        private ExtensionCol()
        {
            // The column is bound to the profile's job property, so each cell's raw value is the
            // invoice generator job.
            super(BAutoBillingProfile.job, 4);
        }

        public String getDisplayName()
        {
            return BSimpleAbstractManager.lex.get("manager.autobillingprofile.extensions");
        }

        public Object get(Object row)
        {
            // super.get returns the row's job, whose extension children are listed below.
            BInvoiceGeneratorJob invoiceGeneratorJob = (BInvoiceGeneratorJob) super.get(row);
            BInvoiceGeneratorExtension[] invoiceGeneratorExtensions = invoiceGeneratorJob.getChildren(BInvoiceGeneratorExtension.class);

            StringBuffer buff = new StringBuffer();
            // A job with no extension children shows the lexicon's none text rather than an empty
            // cell.
            if (invoiceGeneratorExtensions.length == 0)
            {
                buff.append(BSimpleAbstractManager.lex.get("manager.autobillingprofile.extensions.none"));
            }
            else
            {
                for (int i = 0; i < invoiceGeneratorExtensions.length; i++)
                {
                    if (i > 0) buff.append(", ");
                    // Type names are made readable and joined with commas; a type name such as
                    // MyExtension becomes My Extension.
                    buff.append(TextUtil.toFriendly(invoiceGeneratorExtensions[i].getType().getTypeName()));
                }
            }
            return BString.make(buff.toString());
        }
    }

    public BAutoBillingProfileManager()
    {
        // The inherited import/export and generate-invoice commands are omitted for profiles.
        setIncludeImportExportCommands(false);
        setIncludeGenerateInvoiceCommand(false);
    }

    /**
     * Check read permission, load the value and allow only single row selection
     */
    public void doLoadValue(BObject obj, Context cx)
    {
        // Viewing needs operator read; without a context or user the check is skipped.
        if (cx != null && cx.getUser() != null && !cx.getUser().getPermissionsFor(this).hasOperatorRead()) throw new PermissionException();
        super.doLoadValue(obj, cx);
        // Block the table multiple selection capability
        this.getModel().getTable().setMultipleSelection(false);
    }

    private MgrColumn colScheduleOption = new MgrColumn.Prop(BAutoBillingProfile.scheduleOption, 4);
    /**
     * Shown under the next start date label, this column reads the endDate of the profile's job.
     */
    private MgrColumn colNextStartDate = new MgrColumn.PropPath(
            lex.getText("manager.autobillingprofile.nextStartDate"),
            new Property[]{BAutoBillingProfile.job, BInvoiceGeneratorJob.endDate},
            0
    );
    /**
     * The next trigger time is read from the profile's trigger schedule.
     */
    private MgrColumn colNextTriggerDate = new MgrColumn.PropPath(
            new Property[]{BAutoBillingProfile.schedule, BTriggerSchedule.nextTrigger},
            4
    );
    private ExtensionCol colExtension = new ExtensionCol();
    /**
     * This array order is the order the columns appear in the table.
     */
    private MgrColumn[] cols = new MgrColumn[]{colScheduleOption, colNextStartDate, colNextTriggerDate, colExtension,};
}
