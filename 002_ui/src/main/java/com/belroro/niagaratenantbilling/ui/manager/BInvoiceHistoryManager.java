/*
 * Shows the invoices recorded for one contract and renders the selected invoice, as a workbench
 * view on invoice filter components. A contract editor, limited by the filter's BQL, drives the
 * flow: each edit runs doHistoryModified, which points the table at the history named by the
 * contract's tenant id and contract name. Each table selection runs doHistorySelectionModified,
 * which enables the commands and schedules pxUpdate 200 ms later. doPxUpdate finds the record at
 * the selected timestamp, asks the billing service for an invoice info, and decodes its Px file
 * into the right-hand pane. currentHistory, info and pxUpdateTicket are shared between these
 * steps, and deactivation cancels the ticket and removes the info.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.tridium.workbench.file.BExportDialog;
import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.invoice.BIInvoiceFilter;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGroup;
import com.belroro.niagaratenantbilling.invoice.BInvoiceInfo;
import com.belroro.niagaratenantbilling.owner.BOwnerGroup;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.ui.fieldeditor.BDualComponentOrdFE;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.collection.BITable;
import javax.baja.collection.TableCursor;
import javax.baja.file.BIFile;
import javax.baja.history.BHistoryId;
import javax.baja.history.BHistorySpace;
import javax.baja.history.BIHistory;
import javax.baja.history.HistorySpaceConnection;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdQuery;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.security.PermissionException;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BString;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Cursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBinding;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BMenu;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BToolBar;
import javax.baja.ui.BValueBinding;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.menu.BIMenu;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.pane.BSplitPane;
import javax.baja.ui.px.PxDecoder;
import javax.baja.ui.table.BTable;
import javax.baja.ui.toolbar.BIToolBar;
import javax.baja.ui.util.BTitlePane;
import javax.baja.util.Lexicon;
import javax.baja.web.BIWebOnly;
import javax.baja.workbench.BWbPlugin;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.bql.table.BBqlTable;
import javax.baja.workbench.bql.table.BqlTableColumn;
import javax.baja.workbench.bql.table.BqlTableModel;
import javax.baja.workbench.view.BWbComponentView;

/**
 * BInvoiceHistoryManager represents an agent-based view that displays the 
 * generated invoices by the type of invoice filter. 
 */
@NiagaraType(agent = @AgentOn(types = {"niagaraTenantBilling:IInvoiceFilter"}, requiredPermissions = "r"))
@NiagaraActions({
  // These actions let linked widget events and the Clock ticket reach the matching doXxx methods,
  // each with a Context.
  @NiagaraAction(name = "historyModified"),
  @NiagaraAction(name = "historySelectionModified"),
  @NiagaraAction(name = "pxUpdate")
})
public final class BInvoiceHistoryManager
        extends BWbComponentView
        implements BIWebOnly
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  /**
   * Slot for the <code>historyModified</code> action.
   * @see com.belroro.niagaratenantbilling.ui.manager.BInvoiceHistoryManager#historyModified()
   */
  public static final Action historyModified = newAction(0, null);
  
  /**
   * Invoke the <code>historyModified</code> action.
   * @see com.belroro.niagaratenantbilling.ui.manager.BInvoiceHistoryManager#historyModified()
   */
  public void historyModified() { invoke(historyModified, null, null); }

  /**
   * Slot for the <code>historySelectionModified</code> action.
   * @see com.belroro.niagaratenantbilling.ui.manager.BInvoiceHistoryManager#historySelectionModified()
   */
  public static final Action historySelectionModified = newAction(0, null);
  
  /**
   * Invoke the <code>historySelectionModified</code> action.
   * @see com.belroro.niagaratenantbilling.ui.manager.BInvoiceHistoryManager#historySelectionModified()
   */
  public void historySelectionModified() { invoke(historySelectionModified, null, null); }

  /**
   * Slot for the <code>pxUpdate</code> action.
   * @see com.belroro.niagaratenantbilling.ui.manager.BInvoiceHistoryManager#pxUpdate()
   */
  public static final Action pxUpdate = newAction(0, null);
  
  /**
   * Invoke the <code>pxUpdate</code> action.
   * @see com.belroro.niagaratenantbilling.ui.manager.BInvoiceHistoryManager#pxUpdate()
   */
  public void pxUpdate() { invoke(pxUpdate, null, null); }

  @Override
  public Type getType() { return TYPE; }
  
  /** Instance of {@link javax.baja.sys.Type} for this class. */
  public static final Type TYPE = Sys.loadType(BInvoiceHistoryManager.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
public BInvoiceHistoryManager()
  {
    // Builds the whole layout once; contractFePane stays empty here and is filled only by
    // doLoadValue.
    BFlowPane topPane = new BFlowPane();
    // Invoke historyModified whenever the contract editor is modified
    contractFe = new BDualComponentOrdFE();
    // Each edit of the contract editor fires historyModified, so doHistoryModified reloads the
    // table for the newly chosen contract.
    linkTo(null, contractFe, BWbPlugin.setModified, historyModified);
    contractFeLabel = new BLabel(lex.getText("invoiceManager.contract") + ": ", BHalign.left);
    topPane.add(null, contractFeLabel);
    topPane.add(null, contractFePane);

    // Single selection matters because the view report command and doPxUpdate both read only
    // getRow(), the one selected row.
    table.setMultipleSelection(false);
    // This first model has columns but no base, so the table stays empty until a contract is
    // loaded.
    table.setModel(createBqlTableModel());
    
    linkTo(null, table, BTable.selectionModified, historySelectionModified);
    
    viewReportCmd = new ViewReportCmd(this);
    exportCmd = new ExportCmd(this);

    // The order of this list sets the order of the buttons, the view menu, the toolbar and both
    // popups.
    commands.add(viewReportCmd);
    commands.add(exportCmd);
     
    // One grid column per command lays all the buttons out in a single row.
    BGridPane bottomPane = new BGridPane(commands.size());
    
    BButton btn = null;
    for (int i=0; i<commands.size(); i++)
    {
      btn = new BButton(commands.get(i));
      bottomPane.add(null, new BBorderPane(btn, 4, 4, 4, 4));
    }
    
    BSplitPane center = new BSplitPane();
    center.setDividerPosition(30);

    tableTitlePane = BTitlePane.makePane(lex.get("invoiceHistory.invoices"), table,
                                         lex.get("invoiceHistory.records"));
    tableTitlePane.doTableModified();
    center.setWidget1(new BBorderPane(tableTitlePane, 10, 2, 10, 5));

    BEdgePane p = new BEdgePane();
    // info is still null here, so defaultPxView only installs the "select invoice" prompt before
    // pxView is placed in the split.
    defaultPxView();
    p.setCenter(pxView);
    center.setWidget2(new BBorderPane(p, 10, 5, 10, 2));
  
    this.setContent(new BEdgePane(new BBorderPane(topPane, 2, 4, 2, 2), bottomPane, null, null, center));
  }
  
  @Override
  public void doLoadValue(BObject value, Context cx) throws Exception
  {
    // The permission check runs only when the context carries a user; a null context skips it.
    if ((cx != null) && (cx.getUser() != null))
    {
      // Require operator read for this view
      if (!cx.getUser().getPermissionsFor(this).hasOperatorRead())
      {
        throw new PermissionException();
      }
    }
    
    super.doLoadValue(value, cx);
    
    // The history space is resolved from the loaded component; ViewReportCmd and doPxUpdate open
    // their connections from it.
    space = (BHistorySpace)BOrd.make("history:").get(value);
    // The cast holds because this view is an agent only on IInvoiceFilter types.
    BIInvoiceFilter invoiceFilter = (BIInvoiceFilter)value;
    String filterBql = invoiceFilter.getInvoiceFilter();
    
    // An empty filter is only accepted for owner and invoice groups
    if ((filterBql.isEmpty()) && !((value instanceof BOwnerGroup) || (value instanceof BInvoiceGroup)))
    {
      // Returning here means the contract editor is never added or loaded and no px update is
      // scheduled, so the view keeps its initial layout.
      return;
    }
    
    // The predicate must be set before loadValue so that the contract choices are already limited
    // by the filter's BQL.
    contractFe.setExtendedPredicate(filterBql);
    contractFePane.add(null, contractFe);
    // Loads with a null ord and facets naming Tenant as the parent type and Contract as the child
    // type.
    contractFe.loadValue(BOrd.NULL, BFacets.make("parentType", BString.make("niagaraTenantBilling:Tenant"),
                                            "childType", BString.make("niagaraTenantBilling:Contract")));
    if (TenantBillingToolkit.log.isLoggable(Level.FINE))
    {
      TenantBillingToolkit.log.fine("Filter BQL: " + filterBql);
    }
    // With no matching contracts the editor is hidden, and its label is reused to show the "no
    // invoices found" text.
    if (contractFe.isEmpty())
    {
      contractFe.setVisible(false);
      contractFeLabel.setText(lex.getText("invoiceManager.noInvoicesFound"));
    }
    else
    {
      contractFe.selectIfNothingSelected();
    }
    // Called directly with a null context, so the permission check is skipped; this sets the
    // command state from the current selection and schedules the first px update.
    doHistorySelectionModified(null);
  }
  
  @Override
  public void deactivated()
  {
    // The pending ticket must go first, or a pxUpdate could fire after deactivation and create a
    // new invoice info.
    super.deactivated();
    
    // Always cancel the pxUpdate job when transitioning away from this manager
    stopPxUpdate();
    
    // Always unregister any invoice info when deactivated
    deleteOldPxView();
  }
  
  @Override
  public BIMenu[] getViewMenus()
  {
    // Collects the inherited menus plus one extra menu, titled with this type's display name, that
    // holds every command.
    Array viewMenus = new Array(BMenu.class);
    BIMenu[] menus = super.getViewMenus();
    if (menus != null)
    {
      viewMenus.addAll(menus);
    }

    BMenu relMenu = new BMenu(getType().getDisplayName(null));
    for (int i = 0; i < commands.size(); i++)
    {
      relMenu.add(null, commands.get(i));
    }
    viewMenus.add(relMenu);
    // trim returns a BMenu array sized to the entries actually added.
    return (BIMenu[])viewMenus.trim();
  }
  
  @Override
  public BIToolBar getViewToolBar()
  {
    BIToolBar tb = super.getViewToolBar();
    // Any exception while adding commands is swallowed, and the toolbar is returned as far as it
    // was built.
    try
    {
      if (tb == null)
      {
        tb = new BToolBar();
      }
      for (int i = 0; i < commands.size(); i++)
      {
        tb.add(null, commands.get(i));
      }
    }
    catch (Exception e)
    { }
    return tb;
  }
  
  // Both popups append a separator and then the commands; makeComponentPopup ignores its component
  // argument.
  public BMenu makeBackgroundPopup(BMenu menu)
  {
    menu.add(null, new BSeparator());
    for (int i=0; i<commands.size(); i++)
    {
      menu.add(null, commands.get(i));
    }
    return menu;
  }
  
  public BMenu makeComponentPopup(BMenu menu, BComponent component)
  {
    menu.add(null, new BSeparator());
    for (int i=0; i<commands.size(); i++)
    {
      menu.add(null, commands.get(i));
    }
    return menu;
  }
  
  public void doHistorySelectionModified(Context cx)
  {
    // enabled stays false on any exception, including the PermissionException, so both commands
    // are disabled but the px update is still scheduled.
    boolean enabled = false;
    
    try
    {
      if ((cx != null) && (cx.getUser() != null))
      {
        // Require operator read for this view
        if (!cx.getUser().getPermissionsFor(this).hasOperatorRead())
        {
          throw new PermissionException();
        }
      }

      // Enabled only when at least one row is selected; an empty table yields a count of 0.
      enabled = table.getSelection().getRowCount() > 0;
    }
    catch (Exception e)
    { }


    viewReportCmd.setEnabled(enabled);
    exportCmd.setEnabled(enabled);

    // Each selection change reschedules, so a burst of changes inside 200 ms collapses into a
    // single Px update.
    startPxUpdate();
  }

  // Invoked through the historyModified action when the contract editor is modified
  public void doHistoryModified(Context cx)
  {
    try
    {
      if ((cx != null) && (cx.getUser() != null))
      {
        // Require operator read for this view
        if (!cx.getUser().getPermissionsFor(this).hasOperatorRead())
        {
          throw new PermissionException();
        }
      }

      // saveValue yields the ord of the chosen contract; a null or null ord skips the reload and
      // the px update entirely.
      BObject contractOrd = contractFe.saveValue();

      if ((contractOrd != null) && (!contractOrd.isNull()))
      {
        BTenant tenant = null;
        try
        {
          // The report command is disabled and the selection cleared before the model is replaced,
          // so no old row stays selected against new data.
          viewReportCmd.setEnabled(false);
          table.getSelection().deselectAll();
          // The contract ord is resolved relative to the viewed component, and its parent is taken
          // to be the tenant.
          BContract contract = (BContract)BOrd.make(contractOrd.toString()).get(getCurrentValue());
          tenant = (BTenant)contract.getParent();
          // The tenant stays registered only while its space syncs; the finally block below
          // unregisters it on every path.
          registerForComponentEvents(tenant);  // Subscribe the tenant while its space is synced
          tenant.getComponentSpace().sync(); 

          // The history id takes the tenant's id as its first part and the contract's name as the
          // history name.
          BHistoryId hid = BHistoryId.make(tenant.getId(), contract.getName());
          BOrd hOrd = BOrd.make("history:"+hid);

          currentHistory = (BIHistory)hOrd.get(getCurrentValue());
          // A fresh model each time ensures that no base or rows from the previous contract carry
          // over.
          table.setModel(createBqlTableModel());
          table.getBqlModel().setBase(currentHistory.asObject(), hOrd);

          // Now force BQL Query to run
          table.getBqlModel().load();
          tableTitlePane.doTableModified();
        }
        catch (Exception e)
        {
          if (TenantBillingToolkit.log.isLoggable(Level.FINE))
          {
            TenantBillingToolkit.log.log(Level.FINE, "Could not resolve Contract/history: "
                                + e.getMessage(), e);
          }
          else
          {
            TenantBillingToolkit.log.log(Level.FINE, "Could not resolve Contract/history: "
                                + e.getMessage());
          }
          // On failure currentHistory is cleared, so the view report command and doPxUpdate take
          // their early exits, and the table gets an empty model.
          currentHistory = null;
          table.setModel(new BqlTableModel());

          // Now force BQL Query to run
          table.getBqlModel().load();
          tableTitlePane.doTableModified();
        }
        finally
        {
          if (tenant != null) unregisterForComponentEvents(tenant);
        }
        
        // Runs after success or failure; with the selection cleared above, the update normally
        // falls back to the default prompt.
        startPxUpdate();
      }
    } 
    catch (Exception e)
    {
      // This outer catch logs permission failures and errors from saving the editor's value at
      // SEVERE.
      if (TenantBillingToolkit.log.isLoggable(Level.FINE))
      {
        TenantBillingToolkit.log.log(Level.SEVERE, "Error in Loading new history: "
                              + e.getMessage(), e);
      }
      else 
      {
        TenantBillingToolkit.log.log(Level.SEVERE, "Error in Loading new history: "
                              + e.getMessage());
      }
    }
  }

  // Opens the selected invoice by asking the billing service for an invoice info and hyperlinking
  // the workbench shell to it.
  private class ViewReportCmd extends Command
  {
    ViewReportCmd(BWidget owner)
    {
      super(owner, lex, "commands.viewreport");
    }

    public CommandArtifact doInvoke()
    {
      try
      {
        // Get timestamp and use this to find the InvoiceHistoryRecord
        int row = table.getSelection().getRow();
        // getRow gives a negative value when nothing is selected, and currentHistory is null after
        // a failed load.
        if ((row < 0) || (currentHistory == null))
        {
          return null;
        }

        // Column 0 is the timestamp column, as set by createBqlTableModel.
        BAbsTime timestamp = (BAbsTime)table.getModel().getValueAt(row, 0);
        
        HistorySpaceConnection conn = null;
        try
        {
          conn = space.getConnection(null);
          // A query with equal start and end times returns only the records stamped exactly at the
          // selected time.
          BITable coll = conn.timeQuery(currentHistory, timestamp, timestamp);
          Array<BInvoiceHistoryRecord> records = new Array<BInvoiceHistoryRecord>(BInvoiceHistoryRecord.class);
          try (TableCursor r = coll.cursor())
          {
            while (r.next())
            {
              records.add((BInvoiceHistoryRecord)r.get());
            }
          }
          BInvoiceHistoryRecord[] recordArray = records.trim();
          BTenantBillingService service = (BTenantBillingService)BOrd.make("service:niagaraTenantBilling:TenantBillingService")
                                                                     .get(getCurrentValue());
          // Only the first matching record is used, and it is passed with a null context.
          BInvoiceInfo info = service.addInvoiceInfo(recordArray[0], null);
          BWbShell shell = BWbShell.getWbShell(BInvoiceHistoryManager.this);
          shell.hyperlink(info.getHandleOrd());
        }
        finally
        {
          // The connection is closed on every path, including when the lookup or the hyperlink
          // throws.
          if (conn != null) conn.close();
        }
      } 
      catch (Exception e)
      {
        if (TenantBillingToolkit.log.isLoggable(Level.FINE))
        {
          TenantBillingToolkit.log.log(Level.SEVERE, "Error attempting to view the reports: " 
                                + e.getMessage(), e);
        }
        else
        {
          TenantBillingToolkit.log.log(Level.SEVERE, "Error attempting to view the reports: " 
                                + e.getMessage());
        }
      }
      
      return null;
    }

  } // ViewReportCmd

  // Opens the workbench export dialog for this view's shell; any error is logged and the command
  // returns no artifact.
  private class ExportCmd extends Command
  {
    ExportCmd(BWidget owner)
    {
      super(owner, lex, "commands.exportInvoice");
    }

    public CommandArtifact doInvoke()
    {
      try
      {
        BWbShell shell = BWbShell.getWbShell(BInvoiceHistoryManager.this);
        BExportDialog.invoke(shell, true);
      }
      catch (Exception ex)
      {
        if (TenantBillingToolkit.log.isLoggable(Level.FINE))
        {
          TenantBillingToolkit.log.log(Level.SEVERE, "Error occurred in invoice history manager: "
                                + ex.getMessage(), ex);
        }
        else
        {
          TenantBillingToolkit.log.log(Level.SEVERE, "Error occurred in invoice history manager: "
                                + ex.getMessage());
        }
      }
      return null;
    }
  }

  // Schedule a Px View update in 200 ms
  private void startPxUpdate()
  {
    // Any pending ticket is cancelled first, so at most one pxUpdate is ever queued.
    if (pxUpdateTicket != null)
    {
      pxUpdateTicket.cancel();
    }
    // Schedules the pxUpdate action on this component after PX_UPDATE_TIME, 200 ms.
    pxUpdateTicket = Clock.schedule(this, PX_UPDATE_TIME, pxUpdate, null);
  }

  private void stopPxUpdate()
  {
    // The field is nulled after cancelling, so a later start or stop has nothing stale to cancel.
    if (pxUpdateTicket != null)
    {
      pxUpdateTicket.cancel();
      pxUpdateTicket = null;
    }
  }

  /**
   * On selection of an invoice record in the viewer, loads up the Px view for the invoice.
   */
  public void doPxUpdate(Context cx) throws Exception
  {
    // Unlike the other handlers, which need operator read, this one needs operator write when a
    // user is present.
    if ((cx != null) && (cx.getUser() != null))
    {
      // Require write for this view
      if (!cx.getUser().getPermissionsFor(this).hasOperatorWrite())
      {
        throw new PermissionException();
      }
    }

    // The ticket has already fired, so it is dropped here and startPxUpdate will not cancel a
    // spent ticket.
    pxUpdateTicket = null;

    int row = 0;
    try
    {
      row = table.getSelection().getRow();
      // The upper bound guards against a selection index left over after the table model was
      // replaced with fewer rows.
      if ((row < 0) || (row >= table.getModel().getRowCount()) || (currentHistory == null))
      {
        defaultPxView();
        return;
      }
    }
    catch (Exception e)
    {
      if (TenantBillingToolkit.log.isLoggable(Level.FINE))
      {
        TenantBillingToolkit.log.log(Level.SEVERE, "Attempting to get row for Px Update: " + e.getMessage(), e);
      }
      else
      {
        TenantBillingToolkit.log.log(Level.SEVERE, "Attempting to get row for Px Update: " + e.getMessage());
      }
      defaultPxView();
      return;
    }

    // Get timestamp and use this to find the InvoiceHistoryRecord
    BAbsTime timestamp = (BAbsTime)table.getModel().getValueAt(row, 0);

    HistorySpaceConnection conn = null;
    try
    {
      // Unlike ViewReportCmd, this connection is opened with the caller's context.
      conn = space.getConnection(cx);
      BITable coll = conn.timeQuery(currentHistory, timestamp, timestamp);
      Array<BInvoiceHistoryRecord> records = new Array<BInvoiceHistoryRecord>(BInvoiceHistoryRecord.class);

      try (TableCursor r = coll.cursor())
      {
        while (r.next())
        {
          records.add((BInvoiceHistoryRecord) r.get());
        }
      }

      BInvoiceHistoryRecord[] recordArray = records.trim();

      // The previous info is removed before a new one is added, so this view holds at most one
      // invoice info at a time.
      deleteOldPxView();

      if (recordArray.length > 0)
      {
        BTenantBillingService service = (BTenantBillingService)BOrd.make("service:niagaraTenantBilling:TenantBillingService")
                                                                   .get(getCurrentValue());
        // The new info is registered for component events and is later unregistered and removed by
        // deleteOldPxView.
        info = service.addInvoiceInfo(recordArray[0], cx);
        registerForComponentEvents(info);
        // The Px file ord comes from the info's invoice view and is resolved relative to the info,
        // then decoded into a widget tree.
        PxDecoder decoder = new PxDecoder((BIFile) info.getInvoiceView().getPxFile().get(info));
        BWidget w = decoder.decodeDocument();
        // Slot bindings are rebased onto the info's nav ord before the tree is shown, so that they
        // read this invoice's data.
        updateBindings(w, info.getNavOrd());
        pxView.setCenter(w);
      }
    }
    finally
    {
      if (conn != null) conn.close();
    }
  }

  // Replace the px view with the default prompt
  private void defaultPxView()
  {
    deleteOldPxView();
    pxView.setCenter(new BScrollPane(new BLabel(lex.getText("invoiceHistory.selectInvoice"))));
  }
  
  // Unregister and remove the current invoice info
  private void deleteOldPxView()
  {
    // This is safe to call repeatedly; with no info present it does nothing.
    if (info != null)
    {
      unregisterForComponentEvents(info);
      info.removeFromParent();
      info = null;
    }
  }
  
  /**
   * Private method to recurse through the widget tree decoded for an invoice, 
   * and update the ORDs to point to the InvoiceInfo slots. 
   * @param c - The BComponent in the Px View.
   * @param ord - The navORD of the BInvoiceInfo object.
   */
  private void updateBindings(BComponent c, BOrd ord)
  {
    // Any exception ends the walk for that subtree silently; sibling subtrees are still visited by
    // the parent's loop.
    try 
    {
      if (c instanceof BBinding)
      {
        BBinding b = (BBinding)c;
        BOrd navOrd = processOrd(b.getOrd(), ord);
        b.setOrd(navOrd);
        // A value binding also carries a hyperlink ord, which gets the same slot rebasing as its
        // main ord.
        if (c instanceof BValueBinding)
        {
          BValueBinding vb = (BValueBinding)c;
          navOrd = processOrd(vb.getHyperlink(), ord);
          vb.setHyperlink(navOrd);
        }
      }
      // The walk is depth-first, visiting every BComponent child, not just widgets.
      BComponent[] children = c.getChildren(BComponent.class);
      for (int i = 0; i < children.length; ++i)
      {
        updateBindings(children[i], ord);
      }
    } 
    catch (Exception e)
    { /* Do nothing */} 
  }
  
  private BOrd processOrd(BOrd bindingOrd, BOrd ord)
  {
    // Null ords and ords that parse to no queries are returned unchanged.
    if (bindingOrd.isNull()) return bindingOrd;
    OrdQuery[] queries = bindingOrd.parse();
    if (queries.length == 0) return bindingOrd; 
    String scheme = queries[0].getScheme();
    // Only ords whose first query uses the slot scheme are rebased: for example, slot:amount
    // becomes the info's nav ord followed by slot:amount, normalized; ords with any other scheme
    // are left alone.
    if (scheme.equals("slot"))
    {
      bindingOrd = BOrd.make(ord, bindingOrd).normalize();
    }
    return bindingOrd;
  }
  
  private BqlTableModel createBqlTableModel()
  {
    // The column order matters, because the view report command and doPxUpdate both read the
    // timestamp from column 0.
    BqlTableColumn col1 = new BqlTableColumn(TIMESTAMP);
    BqlTableColumn col2 = new BqlTableColumn(INVOICE_REFERENCE);
    BqlTableColumn[] cols = {col1, col2};

    BqlTableModel bm = new BqlTableModel();
    bm.setColumns(cols);
    bm.setExtent(null);
    return bm;
  }
  
  // Returns whichever widget is currently shown: the decoded Px tree or the default prompt's
  // scroll pane.
  public BWidget getCurrentPxView()
  {
    return pxView.getCenter();
  }

  
  private BBqlTable table = new BBqlTable();
  private BTitlePane tableTitlePane;
  private BLabel contractFeLabel;
  private BDualComponentOrdFE contractFe;
  private BFlowPane contractFePane = new BFlowPane();
  // currentHistory is null until a contract's history resolves, and it is reset to null when a
  // load fails.
  private BIHistory currentHistory;
  private BHistorySpace space;
  private BEdgePane pxView = new BEdgePane();
  // info is the invoice info currently shown in pxView, owned by this view until deleteOldPxView
  // removes it.
  private BInvoiceInfo info;
  // pxUpdateTicket is non-null only while a px update is scheduled and has not yet run.
  private Clock.Ticket pxUpdateTicket;
  private static final BRelTime PX_UPDATE_TIME = BRelTime.make(200L);
  private ViewReportCmd viewReportCmd;
  private ExportCmd exportCmd;
  // Shared by the buttons, the view menu, the toolbar and both popups, in the order the commands
  // were added.
  private Array<Command> commands = new Array<Command>(Command.class);
  private static final Lexicon lex = Lexicon.make(BInvoiceHistoryManager.class);

  // These column names are the BQL columns the table queries from each history record.
  private static final String TIMESTAMP = "timestamp";
  private static final String INVOICE_REFERENCE = "invoiceReference";
}
