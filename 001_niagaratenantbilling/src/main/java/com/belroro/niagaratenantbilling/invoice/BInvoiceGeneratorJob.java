package com.belroro.niagaratenantbilling.invoice;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.data.BIDataValue;
import javax.baja.job.BJob;
import javax.baja.job.JobLog;
import javax.baja.job.JobLogItem;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * The invoice generator job.
 *
 */
@NiagaraType(
)
@NiagaraProperties({
        // Date defaults are computed once when the class loads, not per job. If the class loads on
        // day 15, start defaults to day 14 of the previous month and end to day 14 of the current
        // month.
        @NiagaraProperty(name="startDate", type="BAbsTime", defaultValue="BAbsTime.now().prevDay().prevMonth()", facets=@Facet("makeDateFacets()")),
        @NiagaraProperty(name="endDate", type="BAbsTime", defaultValue="BAbsTime.now().prevDay()", facets=@Facet("makeDateFacets()") ),
        @NiagaraProperty(name="adjustment", type="double", defaultValue="0.00"),
        @NiagaraProperty(name="adjustmentDescription", type="String", defaultValue="", facets=@Facet("BFacets.make(BFacets.MULTI_LINE, BBoolean.make(true))"))
})
@NiagaraAction(name="generateLogsForJobs", returnType="BString", flags=Flags.HIDDEN)
public final class BInvoiceGeneratorJob
  extends BJob
  implements Runnable
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  
////////////////////////////////////////////////////////////////
// Property "startDate"
//////////////////////////////////////////////////////////////// 
  
  /*@ The start date of invoice. */
  public static final Property startDate = newProperty(0, BAbsTime.now().prevDay().prevMonth(), makeDateFacets());
  public BAbsTime getStartDate() { return (BAbsTime)get(startDate); }
  public void setStartDate(BAbsTime v) { set(startDate, v, null); }

////////////////////////////////////////////////////////////////
// Property "endDate"
//////////////////////////////////////////////////////////////// 
  
  /*@ The end date of the invoice. */
  public static final Property endDate = newProperty(0, BAbsTime.now().prevDay(), makeDateFacets());
  public BAbsTime getEndDate() { return (BAbsTime)get(endDate); }
  public void setEndDate(BAbsTime v) { set(endDate, v, null); }

////////////////////////////////////////////////////////////////
// Property "adjustment"
//////////////////////////////////////////////////////////////// 
  
  /*@ Adjustment to be applied to this invoice generation. */
  public static final Property adjustment = newProperty(0, 0.0, null);
  public double getAdjustment() { return getDouble(adjustment); }
  public void setAdjustment(double v) { setDouble(adjustment, v, null); }

////////////////////////////////////////////////////////////////
// Property "adjustmentDescription"
//////////////////////////////////////////////////////////////// 
  
  /*@ Adjustment description. */
  public static final Property adjustmentDescription = newProperty(0, "", BFacets.make("multiLine", BBoolean.make(true)));
  public String getAdjustmentDescription() { return getString(adjustmentDescription); }
  public void setAdjustmentDescription(String v) { setString(adjustmentDescription, v, null); }
  
////////////////////////////////////////////////////////////////
// Action "generateLogsForJobs"
//////////////////////////////////////////////////////////////// 
  
  /*@ Generate the logs for this job. */
  public static final Action generateLogsForJobs = newAction(Flags.HIDDEN, null);
  public BString generateLogsForJobs() { return (BString)invoke(generateLogsForJobs, null, null); }

////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////// 

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BInvoiceGeneratorJob.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /**
   * Make an instance of the date facets for fields in the job to be of 'date' format
   * rather than a timestamp
   * @return BFacets instance
   */
  public static BFacets makeDateFacets()
  {
    // Show the date instead so the date is easier to see rather than the full timestamp
    String[] facetNames = {"showDate", "showTime", "showSeconds", "showTimeZone"};
    // Values match facetNames by position: the date is shown, while time, seconds and time zone
    // are hidden.
    BIDataValue[] facetVals = {BBoolean.TRUE, BBoolean.FALSE, BBoolean.FALSE, BBoolean.FALSE};
    
    return BFacets.make(facetNames, facetVals);
  }  
  
  // Saved by doRun and read later by run on the service worker thread. A second doRun before the
  // worker runs replaces it.
  private Context lastContext = null;

/*+ ------------ BEGIN JOB IMPLEMENTATION ------------ +*/

  /**
   * Runs the invoice generator job.
   */
  @Override
  public void doRun(Context cx)
  {
    // Remember the context of the caller, which is needed to run the invoice
    // job steps.
    lastContext = cx;

    // Get the tenant billing service
    BTenantBillingService service = (BTenantBillingService)Sys.getService(BTenantBillingService.TYPE);
    
    // Add the current job to the service work queue for execution
    service.getWorker().post(this);
  }
  
  /**
   * No canceling method supported.
   */
  @Override
  public void doCancel(Context cx)
  {
    
  }

  /**
   * Runs the job worker.
   */
  public void run()
  {     
    // Any exception from the license check, the lexicon or a job step stops the remaining steps
    // and fails the job in the catch below.
    try
    {
        // Get the tenant billing service
        BTenantBillingService service = (BTenantBillingService)Sys.getService(BTenantBillingService.TYPE);
        
        // Check if the invoice generator is licensed
        if (service.isLicensed())
        {
            // Get a list of job steps from this job.
            // These must be executed in the order in which they are nested.
            BInvoiceGeneratorJobStep[] jobSteps = (BInvoiceGeneratorJobStep[])getChildren(BInvoiceGeneratorJobStep.class);

            // Tracks whether all job steps succeeded
            boolean success = true;

            // Create a new lexicon for localized text
            Lexicon lex = Lexicon.make(getType().getModule(), lastContext);
            
            // A job with no step children fails with the noContracts message through the catch
            // below.
            if (jobSteps.length == 0)
            {
              throw new Exception(lex.getText("invoicejob.noContracts"));
            }
                
            // Show the invoice period to be ran for this job
            log().success(lex.getText("invoicejob.startDate") + ": " + getStartDate().toDateString(lastContext));
            // Dates are formatted with the caller's context saved by doRun.
            log().success(lex.getText("invoicejob.endDate") + ":   " + getEndDate().toDateString(lastContext));

            // Run all the job steps
            for (int i = 0; i < jobSteps.length; i++)
            {
                // A failed step does not stop later steps. All steps run, and the job fails
                // afterwards if any returned false.
                if (!jobSteps[i].run(this, lex, lastContext))
                {
                    success = false;
                }
            }
           
            // Log success or failed
            if (success)
            {
              // Success is set here on the worker thread, because doRun only queues the job and
              // returns.
              success();
            }
            else
            {
              // Fails without an exception object, since no single cause exists when several steps
              // return false.
              failed((Exception)null);
            }
        }
        else
        {
            Lexicon lex = Lexicon.make(getType().getModule(), lastContext);
            
            log().failed(lex.getText("invoicejob.notLicensed"));
            // Only limits above zero are reported, each with its current count. For example, 12
            // tenants against a limit of 10 logs "12/10".
            if (BTenantBillingService.getTenantLimit() > 0)
            {
                log().failed(lex.getText("invoicejob.licenseTenantCount") + ": " + String.valueOf(service.getCurrentTenantCount()) + "/" + String.valueOf(BTenantBillingService.getTenantLimit()));
            }
            if (BTenantBillingService.getUtilityLimit() > 0)
            {
                log().failed(lex.getText("invoicejob.licenseUtilityCount") + ": " + String.valueOf(service.getCurrentUtilityCount()) + "/" + String.valueOf(BTenantBillingService.getUtilityLimit()));
            }
            // An unlicensed service runs no steps, and the job always ends failed.
            failed((Exception)null);
        }
    }
    catch(Exception e)
    {
        // Log the full stack trace if the logger is set to debug
        TenantBillingToolkit.log.log(Level.SEVERE, "An error occurred while creating the invoice: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE)?e:null);

        // Make sure to let the job know that it failed!
        failed(e);
    }
    
    return;
  }

  /*+ ------------ END JOB IMPLEMENTATION ------------ +*/

/*+ ------------ BEGIN ACTION METHOD ------------ +*/

  /**
  * Generate the log from the Job Log.
  */
  public BString doGenerateLogsForJobs(Context cx)
  {
      // The string buffer log
      StringBuilder buffLog = new StringBuilder();
      try
      {
          // Check for read permissions
          if (cx != null && cx.getUser()!=null)
          {
              // The check applies only when a user is present. A null context, or one without a
              // user, reads the log unchecked.
              if (!cx.getUser().getPermissionsFor(this).hasOperatorRead())
              {
                  // This is caught below, so a denied caller receives an empty string rather than
                  // an exception.
                  throw new PermissionException();
              }
          }
          
          // Retrieve the Job Log
          JobLog log = JobLog.decode(readLog().getString());
          
          // Retrieve all the logs from the Job
          JobLogItem items[] = log.getItems();
          
          // Loop through all the items and append to the log
          for (JobLogItem item : items)
          {
              // Writes each log item on its own line, in the order the job log returns them.
              buffLog.append(item).append("\n");
          }
      }
      catch (Exception e)
      {
          TenantBillingToolkit.log.log(Level.SEVERE, "Error attempting to Generate Logs for Invoice Generation Job: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE)?e:null);
      }
      // return results
      return BString.make(buffLog.toString());
  }

/*+ ------------ END ACTION METHOD ------------ +*/

}
