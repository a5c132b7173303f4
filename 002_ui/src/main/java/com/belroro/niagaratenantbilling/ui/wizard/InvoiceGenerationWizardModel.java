/*
 * Builds the first wizard page for generating invoices, a check list of enabled contracts, and
 * turns the ticked contracts into job steps. buildStep1 gets the contracts either straight from
 * comps or by a BQL query below each component, resolves them, and fills contractList with every
 * item pre-selected. checkStep1 blocks the move to page two when nothing is ticked. updateJob lets
 * the base class write dates, adjustment and extensions, then adds one step per selected contract.
 */
package com.belroro.niagaratenantbilling.ui.wizard;

import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJob;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJobStep;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.ColumnList;
import javax.baja.collection.TableCursor;
import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.naming.BatchResolve;
import javax.baja.nre.util.Array;
import javax.baja.sys.BComponent;
import javax.baja.ui.BDialog;
import javax.baja.ui.list.BCheckList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.wizard.BWizardHeader;
import javax.baja.workbench.view.BWbComponentView;

public final class InvoiceGenerationWizardModel
    extends InvoiceWizardModel
{
  
  public InvoiceGenerationWizardModel(final BWbComponentView view, final BComponent base, 
          final BComponent[] comps, final BInvoiceGeneratorJob job)
  {
    super(view, base, comps, job);
  }

  protected void buildStep1()
  {
    try
    {
      // Only comps[0] picks the branch. If it is a contract, every entry is cast to BContract;
      // otherwise each entry is searched for enabled contracts below it. An empty comps gives an
      // empty list, which checkStep1 refuses.
      BComponent[] contracts;
      if (comps.length > 0 && comps[0] instanceof BContract)
      {
        Array<BContract> contractArray = new Array<>(BContract.class);
        for (int i = 0; i < comps.length; i++)
        {
          if (!((BContract)comps[i]).getStatus().isDisabled())
          {
            contractArray.add((BContract)comps[i]);
          }
        }
        contracts = contractArray.trim();
      }
      else
      {
        Array<BOrd> contractOrdArray = new Array<>(BOrd.class);
        for (int i = 0; i < comps.length; i++)
        {
          // The query selects the handleOrd of each non-disabled Contract below comps[i]; each
          // cell's text is turned back into an ord for the batch resolve.
          BITable result =
            (BITable) BOrd.make(comps[i].getHandleOrd(), 
            "bql:select handleOrd from niagaraTenantBilling:Contract stop where !status.isDisabled").get(base);
          ColumnList columns = result.getColumns();
          Column ordColumn = columns.get(0);
          try (TableCursor c = result.cursor())
          {
            while (c.next())
            {
              contractOrdArray.add(BOrd.make(c.cell(ordColumn).toString()));
            }
          }
        }
        
        // All collected ords are resolved against base in one batch rather than one lookup per
        // contract.
        BatchResolve batch = new BatchResolve(contractOrdArray.trim());
        batch.resolve(base);        
        contracts = batch.getTargetComponents();
      }

      try
      {
        // Subscribing and then syncing the component space loads the contracts' data (icon,
        // display names, parents) before ContractItem labels are built; the finally block always
        // unsubscribes them.
        view.registerForComponentEvents(contracts, 0);
        base.getComponentSpace().sync();
        for (int i = 0; i < contracts.length; i++)
        {
          // The cast expects every resolved target to be a BContract; a mismatch throws, is logged
          // below, and leaves the list holding only the items added before it.
          contractList.addItem(BImage.make(contracts[i].getIcon()), new ContractItem((BContract)contracts[i]));
        }
      }
      catch (Exception ex)
      {
        TenantBillingToolkit.log.log(Level.SEVERE, "An error occurred while adding contract information: "
            + ex.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? ex : null);
      }
      finally
      {
        for (int i = 0; i < contracts.length; i++)
        {
          view.unregisterForComponentEvents(contracts[i]);
        }
      }

      // select all
      contractList.getSelection().selectAll();

      BEdgePane pane = new BEdgePane();
      BWizardHeader header = new BWizardHeader(banner, getText("invoicewizard.contractSelection"), getText("invoicewizard.contractSelectionDes"));
      pane.setTop(header);
      pane.setCenter(new BBorderPane(contractList));

      // If anything above throws, setStep1 is never called, so step1 stays null when updateTo1
      // shows it.
      setStep1(pane);
    }
    catch (Exception ex)
    {
      TenantBillingToolkit.log.log(Level.SEVERE, "An error occurred while building the contract selection: "
          + ex.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? ex : null);
    }
  }

  protected boolean checkStep1()
  {
    if (contractList.getSelection().isEmpty())
    {
      BDialog.error(getWizard(), getText("invoicewizard.noContractSelected"));
      return false;
    }

    return true;
  }

  public String getTitle()
  {
    return getText("invoicewizard.title");
  }

  /**
   * Wraps one contract for the check list; toString supplies the visible label and getContract
   * gives the contract back on update.
   */
  private static class ContractItem
  {
    private ContractItem(final BContract contract)
    {
      this.contract = contract;
    }

    private BContract getContract()
    {
      return contract;
    }

    public String toString()
    {
      StringBuffer buff = new StringBuffer();

      // Requires a parent and a grandparent; for example, a contract c under p under g is shown as
      // "g/p/c".
      buff.append(contract.getParent().getParent().getDisplayName(null));
      buff.append("/");
      buff.append(contract.getParent().getDisplayName(null));
      buff.append("/");
      buff.append(contract.getDisplayName(null));

      return buff.toString();
    }

    private BContract contract;
  }
  
  @Override
  public void updateJob(final BInvoiceGeneratorJob job)
  {
    try
    {
      // The base class writes the dates, adjustment and extensions first; any exception here or
      // below is swallowed, and steps not yet added are skipped.
      super.updateJob(job);

      BContract[] contracts = getContracts();
      for (int i = 0; i < contracts.length; i++)
      {
        BInvoiceGeneratorJobStep step = new BInvoiceGeneratorJobStep();
        step.setContract(contracts[i].getHandleOrd());

        // The trailing "?" lets the component pick a unique slot name for each step, so many steps
        // can be added under one base name.
        job.add("step?", step);
      }
    }
    catch (Exception ex)
    {
    }
  }
  
  /**
   * Returns the ticked contracts in list order; an empty selection gives an empty array, and
   * updateJob then adds no steps.
   */
  private BContract[] getContracts()
  {
    Object[] objs = contractList.getSelectedItems();
    Array<BContract> contractArray = new Array<>(BContract.class);
    for (int i = 0; i < objs.length; i++)
    {
      contractArray.add(((ContractItem)objs[i]).getContract());
    }
    return contractArray.trim();
  }

  private BCheckList contractList = new BCheckList();
}
