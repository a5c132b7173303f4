package com.belroro.niagaratenantbilling.ui.wizard;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJob;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.text.BTextEditor;
import javax.baja.util.Lexicon;

/**
 * Follows a submitted invoice generation job on its own thread, so the caller's thread is free, and
 * shows the logs of the job and its steps in a dialog once the job has ended.
 */
public final class InvoiceGenerationProgressWorker
    implements Runnable
{
  private InvoiceGenerationProgressWorker(final BWidget owner, final BInvoiceGeneratorJob job)
  {
    this.owner = owner;
    this.job = job;
  }

  /**
   * Starts following the job on a daemon thread.
   */
  public static void start(final BWidget owner, final BInvoiceGeneratorJob job)
  {
    Thread thread = new Thread(new InvoiceGenerationProgressWorker(owner, job), "InvoiceGenerationProgress");
    thread.setDaemon(true);
    thread.start();
  }

  public void run()
  {
    try
    {
      // The lease keeps the job's state current while it is polled.
      job.lease();
      while (!job.getJobState().isComplete())
      {
        Thread.sleep(POLL_MILLIS);
        job.lease();
      }
      String log = job.generateLogsForJobs().getString();
      BDialog.open(owner, lex.getText("invoicewizard.progressTitle"), new BScrollPane(new BTextEditor(log, false)), BDialog.OK);
    }
    catch (Exception e)
    {
      TenantBillingToolkit.log.log(Level.SEVERE, "Error following the invoice generation job: " + e.getMessage(),
          TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
    }
  }

  private static final long POLL_MILLIS = 100L;
  private final BWidget owner;
  private final BInvoiceGeneratorJob job;
  private static final Lexicon lex = Lexicon.make(BTenantBillingService.class);
}
