/*
 * Generates one invoice for the single contract named by the hidden contract ORD. run resolves and
 * checks that contract, then builds an invoice record from the parent job's dates and adjustment.
 * The contract fills in the invoice and meter data, and both are appended to per-contract
 * histories that are created or reconfigured first. Extensions under the job then run, the
 * contract's fault is cleared and the success is audited. Any exception puts the contract in
 * fault, audits the failure, raises an alarm through the billing service and fails the job.
 */
package com.belroro.niagaratenantbilling.invoice;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.history.BMeterHistoryRecord;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.history.BHistoryConfig;
import javax.baja.history.BHistoryId;
import javax.baja.history.BHistoryService;
import javax.baja.history.BIHistory;
import javax.baja.history.db.BHistoryDatabase;
import javax.baja.history.db.HistoryDatabaseConnection;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdTarget;
import javax.baja.naming.SlotPath;
import javax.baja.naming.UnresolvedException;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.AuditEvent;
import javax.baja.security.PermissionException;
import javax.baja.status.BStatus;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.util.BTypeSpec;
import javax.baja.util.Lexicon;

/**
 * A single step in an Invoice Generator Job. 
 * In terms of functionality, a job step is equivalent to one contract in the hierarchy.
 * Depends on the parameters given in the Invoice Generator Job, a Job can result in N steps.
 *
 */
@SuppressWarnings("deprecation")
@NiagaraType
@NiagaraProperty(
    name = "contract",
    type = "BOrd",
    defaultValue = "BOrd.NULL",
    flags = Flags.HIDDEN
)
public final class BInvoiceGeneratorJobStep extends BComponent {
  
	/**
	 * Property for storing the Ord of the Invoice Contract.
	 */
	public final static Property contract = newProperty(Flags.HIDDEN, BOrd.NULL, null);

	/**
	 * Get the Ord of the Invoice Contract.
	 */
	public BOrd getContract() {
		return (BOrd)get(contract);
	}

	/**
	 * Set the Ord of the Invoice Contract.
	 */
	public void setContract(BOrd v) {
		set(contract, v, null);
	}
	
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
	
  /**
   * Get the type header.
   */
  public javax.baja.sys.Type getType() {
    return TYPE;
  }
  
  /**
   * The types header.
   */
  public static final Type TYPE = Sys.loadType(BInvoiceGeneratorJobStep.class);

  ////////////////////////////////////////////////////////////////
  // Construction
  ////////////////////////////////////////////////////////////////
  
  /**
   * No argument constructor.
   */
  public BInvoiceGeneratorJobStep() {
  }
  
  /**
   * Constructor.
   * @param contractOrd The {BOrd} to the Invoice Contract.
   */
  public BInvoiceGeneratorJobStep(BOrd contractOrd) {
    // Only the ORD is stored here; it is resolved against this component each time run executes.
    this.setContract(contractOrd);    
  }

  /**
   * Generate the invoice for the contract of this step.
   * @param job The parent invoice generation job
   * @param lex Niagara lexicon
   * @param cx the security context for this request
   * @return true if successful otherwise false
   */
  boolean run(BInvoiceGeneratorJob job, Lexicon lex, Context cx) {
    
		// A step that is not running generates nothing and falls through to the final return
		// false.
		if (isRunning()) {
			
		  // Both are declared outside the try so the catch can mark the contract and put the
		  // invoice reference in the failure audit; null means the failure came before that point.
		  BInvoiceHistoryRecord invoice = null;	
      BContract contract = null;		  
	    
			try {
  
        try {
          OrdTarget
            target = getContract().resolve(this, cx);
          // An unreadable target is turned into a PermissionException, so it goes down the same
          // failure path as every other error below.
          if(!target.canRead()) {
            throw new PermissionException();
          }
          // If the ORD points at something other than a contract, the cast throws while contract
          // is still null, so the catch changes no contract status.
          contract = (BContract)target.get();
        }
        catch(UnresolvedException e) {
          // The unresolved ORD is rethrown as a plain Exception whose message becomes the
          // contract's failure cause and the alarm text.
          throw new Exception(lex.getText("invoicejob.unresolvedContract") + 
              ": " + getContract());
        }
        
        // A disabled contract counts as a failure, so it too is put in fault and raises an alarm.
        if(contract.getStatus().isDisabled()) {
          throw new Exception(lex.getText("invoicejob.contractDisabled") +
              ": " + SlotPath.unescape(
                  contract.toPathString()));
        }

				job.log().success(lex.getText("invoicejob.startingInvoiceGeneration") + ": " + 
				    SlotPath.unescape(
				        contract.toPathString()));

				invoice = new BInvoiceHistoryRecord();
				
				invoice.setTimestamp(BAbsTime.now());
				
        BTenantBillingService srv = 
          (BTenantBillingService)Sys.getService(BTenantBillingService.TYPE);
        // The reference is built from the tenant's name, so this step requires the contract's
        // parent to be a BTenant; otherwise the cast throws.
        invoice.setInvoiceReference(srv.getInvoices().getFreshInvoiceReference(
            ((BTenant)contract.getParent()).getName()));
        job.log().success(lex.getText("invoicejob.invoiceReference") + ": " + 
	          invoice.getInvoiceReference());
        
				invoice.setStartDate(
				    BAbsTime.make(job.getStartDate(),
				        TenantBillingToolkit.START_DAY_TIME));

				// The end date is the day before the job's end date, so the job end is exclusive:
				// a job from 1 March to 1 April gives an invoice from 1 March to 31 March, both at
				// START_DAY_TIME.
				invoice.setEndDate(
				    BAbsTime.make(job.getEndDate().prevDay(),
				        TenantBillingToolkit.START_DAY_TIME));

				invoice.setAdjustment(job.getAdjustment());
				invoice.setAdjustmentDescription(job.getAdjustmentDescription());
        
        job.log().success(lex.getText("invoicejob.addingInvoice"));

        // The contract fills this holder during addInvoiceData; its meter records are read back
        // later and appended to the meter history.
        InvoiceHistoryData historyData = new InvoiceHistoryData();
        
        historyData.setInvoiceRecord(invoice);
        
        try {
          contract.addInvoiceData(historyData, lex, cx);
		    } catch(Exception e) {				
          // The detailed reason goes only to the job log; the rethrown exception carries just the
          // lexicon text, which becomes the failure cause.
          job.log().failed(
              lex.getText("invoicejob.failedToAddInvoiceData") + 
					        ": Could not find enough data between start time and end time " +
                  "while calculating consumption history");
          job.log().failed(e.getMessage());
          throw new Exception(lex.getText("invoicejob.failedToAddInvoiceData"));
		    }				

        BTenant tenant = (BTenant)contract.getParent();
        
        // Both history ids are derived from the tenant id and the contract name, so each contract
        // has exactly one invoice history and one meter history.
        BHistoryId
          invoiceId = BHistoryId.make(tenant.getId(), contract.getName());

        BHistoryId
        meterId =
          TenantBillingToolkit.getMeterHistoryId(tenant.getId(), contract.getName());

        BHistoryService
          historyService = (BHistoryService)Sys.getService(BHistoryService.TYPE);
        
        BHistoryDatabase
          db = historyService.getDatabase();
        
        BHistoryConfig
          invoiceConfig = new BHistoryConfig(invoiceId, 
              BTypeSpec.make(BInvoiceHistoryRecord.TYPE));

        invoiceConfig.setTimeZone(BTimeZone.getLocal());

        // Both configs take their capacity and full policy from the service's invoice settings.
        invoiceConfig.setCapacity(srv.getInvoices().getInvoiceHistoryCapacity());

        invoiceConfig.setFullPolicy(srv.getInvoices().getInvoiceHistoryFullPolicy());
        
        BHistoryConfig
          meterConfig = new BHistoryConfig(meterId, 
              BTypeSpec.make(BMeterHistoryRecord.TYPE));
        
        meterConfig.setTimeZone(BTimeZone.getLocal());

        meterConfig.setCapacity(srv.getInvoices().getInvoiceHistoryCapacity());

        meterConfig.setFullPolicy(srv.getInvoices().getInvoiceHistoryFullPolicy());
              
        job.log().success(lex.getText("invoicejob.addingInvoiceHistory") + ": " + invoiceId);

        // The connection is closed whether the block returns true or throws into the outer catch.
        try(HistoryDatabaseConnection conn = db.getDbConnection(cx)) {
          
          if(!conn.exists(invoiceId)) {
            conn.createHistory(invoiceConfig);
          }
          else {
            // An existing history is reconfigured, so later changes to the service's capacity or
            // full policy are applied to it.
            conn.reconfigureHistory(invoiceConfig);
          }

          if(!conn.exists(meterId)) {
            conn.createHistory(meterConfig);
          }
          else {
            conn.reconfigureHistory(meterConfig);
          }

          BIHistory
            invoiceHistory = conn.getHistory(invoiceId);
          
          // The invoice is appended before the meter records and extensions run; if a later step
          // throws, this record stays in the history even though the contract is put in fault.
          conn.append(invoiceHistory, invoice);

          BIHistory
            meterHistory = conn.getHistory(meterId);
          
          job.log().success(lex.getText("invoicejob.addingMeterHistory") + ": " + meterId);
          
          BMeterHistoryRecord[]
            meterRecords = historyData.getMeterRecords();
          
          for(int i = 0; i < meterRecords.length; i++) {
          
            // Each meter row gets the invoice's timestamp and reference, so meter rows can be
            // matched to the invoice they were billed on.
            meterRecords[i].setTimestamp(invoice.getTimestamp());
            
            meterRecords[i].setInvoiceReference(invoice.getInvoiceReference());
            
            conn.append(meterHistory, meterRecords[i]);
          }
                        
          // Extensions run only after both histories are written, and an exception from any
          // extension takes the failure path.
          processExtensions(invoice, job, lex, cx);
          
          // Only the fault bit is cleared; the contract's other status bits are kept.
          contract.setStatus(BStatus.makeFault(contract.getStatus(), false));
          
          contract.setLastOkTime(BAbsTime.now());
          
          contract.fireInvoiceGenerated(
              BString.make(invoice.getInvoiceReference()));
          
          audit(contract, invoice.getInvoiceReference(), true, cx);
          
          return true;
        }
			} catch (Exception e) {
		      // The stack trace is attached only when FINE logging is enabled.
		      TenantBillingToolkit.log.log(Level.SEVERE, 
		          "An error occurred while generating the invoice: " + e.getMessage(),
              TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
            
		      // update the contract
          BFacets f = BFacets.NULL;
              
		      // Contract is null when resolving, the permission check or the cast failed; then no
		      // status is changed, no audit is written and the alarm facets carry only the cause.
		      if(contract != null) {
              
		        contract.setStatus(BStatus.makeFault(contract.getStatus(), true));

		        contract.setLastFailureTime(BAbsTime.now());

		        contract.setLastFailureCause(e.getMessage());
		        
		        f = BFacets.make("invoiceGenertaionContract", contract.toPathString());
		        
            // The reference stays empty when the failure came before the invoice was created.
            String invRef = "";
            if(invoice != null) {
              invRef = invoice.getInvoiceReference();
            }
		        audit(contract, invRef, false, cx);
		      }
		            
			  // Raising the alarm has its own try so that a failure there is only logged and the
			  // job is still marked failed.
			  try {
		      // The failure cause is merged into any contract facets added above.
		      f = BFacets.make(f, BFacets.make("invoiceGenerationFailureCause", 
		          BString.make(e.getMessage())));

		      BTenantBillingService srv = (BTenantBillingService)
	            Sys.getService(BTenantBillingService.TYPE);

		      // Raise an alarm.
		      srv.getInvoices().raiseAlarm(f);
			  } catch (Exception e2) {
		      TenantBillingToolkit.log.log(Level.SEVERE, 
		          "Fatal error attempting to raise alarm from Invoice Generation: " + e2.getMessage(),
                  TenantBillingToolkit.log.isLoggable(Level.FINE) ? e2 : null);
			  }

			  TenantBillingToolkit.log.log(Level.SEVERE, 
		        "Error creating the invoice history data: " + e.getMessage(),
                TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
			  
			  // The job receives the original exception, not any from alarm raising.
			  job.failed(e);
        return false;
		    }

		}
		// Reached only when the step is not running.
		return false;
  }
  
  /**
   * Emit an audit event for invoice generation.
   * @param contract The contract for which the invoice was generated.
   * @param invoiceReference The invoice reference number.
   * @param success True when the action was successful, false otherwise.
   */
  private void audit(BContract contract, String invoiceReference, boolean success, Context cx) {
    
    // The user name is empty when there is no context or no user on it.
    String userName = "";
    if(cx != null && cx.getUser() != null) {
      userName = cx.getUser().getName();
    }
    // The operation name depends on success; the contract path is the target, its name the slot,
    // and the invoice reference the new value.
    Sys.getAuditor().audit(new AuditEvent(
        (success ? "invoiceGenerationOk" : "invoiceGenerationFailed"), 
        contract.toPathString(), 
        contract.getName(), "", invoiceReference, userName));
  }
  
  /**
   * Allow any invoice generation extensions to be executed
   * @param record The newly created invoice record
   * @param job The parent invoice generation job.
   * @param lex The lexicon to get messages from.
   * @param cx the security context for this request
   * @throws Exception 
   */
  private void processExtensions(
      BInvoiceHistoryRecord record, BInvoiceGeneratorJob job, Lexicon lex, Context cx) throws Exception {
        
    // Only the job's direct extension children run, in child order; the first exception stops the
    // rest and propagates into run's failure path.
    BInvoiceGeneratorExtension[]
      extensions = job.getChildren(BInvoiceGeneratorExtension.class);
    
    for(int i = 0; i < extensions.length; i++) {
      extensions[i].processInvoice(record, job, lex, cx);
    }

  }


}
