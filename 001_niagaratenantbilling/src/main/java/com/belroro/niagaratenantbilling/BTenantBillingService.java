package com.belroro.niagaratenantbilling;

import com.tridium.platform.license.BrandProps;
import com.belroro.niagaratenantbilling.autobilling.BAutoBillingGroup;
import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.importcsv.BImportCSVJob;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJob;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGroup;
import com.belroro.niagaratenantbilling.invoice.BInvoiceInfo;
import com.belroro.niagaratenantbilling.owner.BOwnerGroup;
import com.belroro.niagaratenantbilling.template.BTemplateGroup;
import com.belroro.niagaratenantbilling.util.BTenantBillingWorker;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;
import com.belroro.niagaratenantbilling.utility.BUtilityGroup;

import java.util.Arrays;
import java.util.logging.Level;

import javax.baja.agent.AgentList;
import javax.baja.collection.BITable;
import javax.baja.collection.Tables;
import javax.baja.email.BEmailService;
import javax.baja.license.Feature;
import javax.baja.license.FeatureNotLicensedException;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.spy.SpyWriter;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BAbstractService;
import javax.baja.sys.BIService;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.ServiceNotFoundException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BUnrestrictedFolder;

@NiagaraType
@NiagaraProperties({
        @NiagaraProperty(
                name = "worker",
                type = "BTenantBillingWorker",
                defaultValue = "new BTenantBillingWorker()",
                flags = Flags.HIDDEN
        ),
        @NiagaraProperty(
                name = "owners",
                type = "BOwnerGroup",
                defaultValue = "new BOwnerGroup()"
        ),
        @NiagaraProperty(
                name = "utilities",
                type = "BUtilityGroup",
                defaultValue = "new BUtilityGroup()"
        ),
        @NiagaraProperty(
                name = "invoices",
                type = "BInvoiceGroup",
                defaultValue = "new BInvoiceGroup()"
        ),
        @NiagaraProperty(
                name = "autoBilling",
                type = "BAutoBillingGroup",
                defaultValue = "new BAutoBillingGroup()"
        ),
        @NiagaraProperty(
                name = "templates",
                type = "BTemplateGroup",
                defaultValue = "new BTemplateGroup()"
        ),
        @NiagaraProperty(
                name = "tenantId",
                type = "long",
                defaultValue = "0",
                flags = Flags.DEFAULT_ON_CLONE | Flags.HIDDEN | Flags.READONLY
        )
})
@NiagaraActions({
        @NiagaraAction(
                name = "submitImportJob",
                parameterType = "BImportCSVJob",
                defaultValue = "new BImportCSVJob()",
                returnType = "BOrd",
                flags = Flags.HIDDEN
        ),
        @NiagaraAction(
                name = "addInvoiceInfoToStation",
                parameterType = "BInvoiceInfo",
                defaultValue = "new BInvoiceInfo()",
                returnType = "BOrd",
                flags = Flags.OPERATOR | Flags.HIDDEN
        ),
        @NiagaraAction(
                name = "submitInvoiceGeneration",
                parameterType = "BInvoiceGeneratorJob",
                defaultValue = "new BInvoiceGeneratorJob()",
                returnType = "BOrd",
                flags = Flags.HIDDEN
        ),
        @NiagaraAction(
                name = "getInvoiceInfoOrd",
                parameterType = "BUnrestrictedFolder",
                defaultValue = "new BUnrestrictedFolder()",
                returnType = "BInvoiceInfo",
                flags = Flags.HIDDEN
        )
})

public final class BTenantBillingService extends BAbstractService implements BIService {

    /**
     * Default constructor.
     */
    public BTenantBillingService() {
        setFlags(enabled, Flags.HIDDEN | Flags.READONLY);
    }

    public Type[] getServiceTypes() {
        return new Type[]{TYPE};
    }

    /**
     * Started checks for email service and logs a message if it sees that one wasn't available at the time the service was started
     */
    @Override
    public void started() {
        if(isRunning() && !getComponentSpace().isProxyComponentSpace()) {
            try {
                Sys.getService(BEmailService.TYPE);
            } catch (ServiceNotFoundException e) {
                TenantBillingToolkit.log.log(Level.WARNING, "Tenant billing Service could not find an Email Service: " + e.getMessage(),
                        TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
            }
        }
        if (TenantBillingToolkit.log.isLoggable(Level.FINE))
        {
            TenantBillingToolkit.log.fine("*** Started Tridium Tenant Billing Service ***");
        }
    }

    public BIcon getIcon() {
        return icon;
    }

    @Override
    public AgentList getAgents(Context cx) {
        AgentList agentList = super.getAgents(cx);
        TenantBillingToolkit.processAgents(this, agentList);
        return BTenantBillingComponent.rearrangeAgentList(agentList);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    ////////////////////////////////////////////////////////////////
    // Property "worker"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code worker} property.
     * @see #getWorker
     * @see #setWorker
     */
    @Generated
    public static final Property worker = newProperty(Flags.HIDDEN, new BTenantBillingWorker(), null);

    /**
     * Get the {@code worker} property.
     * @see #worker
     */
    @Generated
    public BTenantBillingWorker getWorker() { return (BTenantBillingWorker)get(worker); }

    /**
     * Set the {@code worker} property.
     * @see #worker
     */
    @Generated
    public void setWorker(BTenantBillingWorker v) { set(worker,v,null); }

    ////////////////////////////////////////////////////////////////
    // Property "owners"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code owners} property.
     * @see #getOwners
     * @see #setOwners
     */
    @Generated
    public static final Property owners = newProperty(0, new BOwnerGroup(), null);

    /**
     * Get the {@code owners} property.
     * @see #owners
     */
    @Generated
    public BOwnerGroup getOwners() { return (BOwnerGroup)get(owners); }

    /**
     * Set the {@code owners} property.
     * @see #owners
     */
    @Generated
    public void setOwners(BOwnerGroup v) { set(owners,v,null); }

    ////////////////////////////////////////////////////////////////
    // Property "utilities"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code utilities} property.
     * @see #getUtilities
     * @see #setUtilities
     */
    @Generated
    public static final Property utilities = newProperty(0, new BUtilityGroup(), null);

    /**
     * Get the {@code utilities} property.
     * @see #utilities
     */
    @Generated
    public BUtilityGroup getUtilities() { return (BUtilityGroup)get(utilities); }

    /**
     * Set the {@code utilities} property.
     * @see #utilities
     */
    @Generated
    public void setUtilities(BUtilityGroup v) { set(utilities,v,null); }

    ////////////////////////////////////////////////////////////////
    // Property "invoices"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code invoices} property.
     * @see #getInvoices
     * @see #setInvoices
     */
    @Generated
    public static final Property invoices = newProperty(0, new BInvoiceGroup(), null);

    /**
     * Get the {@code invoices} property.
     * @see #invoices
     */
    @Generated
    public BInvoiceGroup getInvoices() { return (BInvoiceGroup)get(invoices); }

    /**
     * Set the {@code invoices} property.
     * @see #invoices
     */
    @Generated
    public void setInvoices(BInvoiceGroup v) { set(invoices,v,null); }

    ////////////////////////////////////////////////////////////////
    // Property "autoBilling"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code autoBilling} property.
     * @see #getAutoBilling
     * @see #setAutoBilling
     */
    @Generated
    public static final Property autoBilling = newProperty(0, new BAutoBillingGroup(), null);

    /**
     * Get the {@code autoBilling} property.
     * @see #autoBilling
     */
    @Generated
    public BAutoBillingGroup getAutoBilling() { return (BAutoBillingGroup)get(autoBilling); }

    /**
     * Set the {@code autoBilling} property.
     * @see #autoBilling
     */
    @Generated
    public void setAutoBilling(BAutoBillingGroup v) { set(autoBilling,v,null); }

    ////////////////////////////////////////////////////////////////
    // Property "templates"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code templates} property.
     * @see #getTemplates
     * @see #setTemplates
     */
    @Generated
    public static final Property templates = newProperty(0, new BTemplateGroup(), null);

    /**
     * Get the {@code templates} property.
     * @see #templates
     */
    @Generated
    public BTemplateGroup getTemplates() { return (BTemplateGroup)get(templates); }

    /**
     * Set the {@code templates} property.
     * @see #templates
     */
    @Generated
    public void setTemplates(BTemplateGroup v) { set(templates,v,null); }

    ////////////////////////////////////////////////////////////////
    // Property "tenantId"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code tenantId} property.
     * @see #getTenantId
     * @see #setTenantId
     */
    @Generated
    public static final Property tenantId = newProperty(Flags.DEFAULT_ON_CLONE | Flags.HIDDEN | Flags.READONLY, 0L, null);

    /**
     * Get the {@code tenantId} property.
     * @see #tenantId
     */
    @Generated
    public long getTenantId() { return getLong(tenantId); }

    /**
     * Set the {@code tenantId} property.
     * @see #tenantId
     */
    @Generated
    public void setTenantId(long v) { setLong(tenantId,v,null); }

    ////////////////////////////////////////////////////////////////
    // Action "submitImportJob"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code submitImportJob} action.
     * @see #submitImportJob(BImportCSVJob parameter)
     */
    @Generated
    public static final Action submitImportJob = newAction(Flags.HIDDEN,new BImportCSVJob(),null);

    /**
     * Invoke the {@code submitImportJob} action.
     * @see #submitImportJob
     */
    @Generated
    public BOrd submitImportJob(BImportCSVJob parameter) { return (BOrd)invoke(submitImportJob,parameter,null); }

    ////////////////////////////////////////////////////////////////
    // Action "addInvoiceInfoToStation"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code addInvoiceInfoToStation} action.
     * @see #addInvoiceInfoToStation(BInvoiceInfo parameter)
     */
    @Generated
    public static final Action addInvoiceInfoToStation = newAction(Flags.OPERATOR | Flags.HIDDEN,new BInvoiceInfo(),null);

    /**
     * Invoke the {@code addInvoiceInfoToStation} action.
     * @see #addInvoiceInfoToStation
     */
    @Generated
    public BOrd addInvoiceInfoToStation(BInvoiceInfo parameter) { return (BOrd)invoke(addInvoiceInfoToStation,parameter,null); }

    ////////////////////////////////////////////////////////////////
    // Action "submitInvoiceGeneration"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code submitInvoiceGeneration} action.
     * @see #submitInvoiceGeneration(BInvoiceGeneratorJob parameter)
     */
    @Generated
    public static final Action submitInvoiceGeneration = newAction(Flags.HIDDEN,new BInvoiceGeneratorJob(),null);

    /**
     * Invoke the {@code submitInvoiceGeneration} action.
     * @see #submitInvoiceGeneration
     */
    @Generated
    public BOrd submitInvoiceGeneration(BInvoiceGeneratorJob parameter) { return (BOrd)invoke(submitInvoiceGeneration,parameter,null); }

    ////////////////////////////////////////////////////////////////
    // Action "getInvoiceInfoOrd"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code getInvoiceInfoOrd} action.
     * @see #getInvoiceInfoOrd(BUnrestrictedFolder parameter)
     */
    @Generated
    public static final Action getInvoiceInfoOrd = newAction(Flags.HIDDEN,new BUnrestrictedFolder(),null);

    /**
     * Invoke the {@code getInvoiceInfoOrd} action.
     * @see #getInvoiceInfoOrd
     */
    @Generated
    public BInvoiceInfo getInvoiceInfoOrd(BUnrestrictedFolder parameter) { return (BInvoiceInfo)invoke(getInvoiceInfoOrd,parameter,null); }

    //region Type

    @Override
    @Generated
    public Type getType() { return TYPE; }
    @Generated
    public static final Type TYPE = Sys.loadType(BTenantBillingService.class);

    //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    public BOrd doSubmitImportJob(BImportCSVJob job, Context cx) {
        if ( cx != null && cx.getUser() != null) {
            if(!cx.getUser().getPermissionsFor(this).hasOperatorRead()) {
                throw new PermissionException();
            }
        }
        return job.submit(cx);
    }

    public BOrd doAddInvoiceInfoToStation(BInvoiceInfo info, Context cx) {
        if ( cx != null && cx.getUser() != null) {
            if (!cx.getUser().getPermissionsFor(this).hasOperatorRead()) {
                throw new PermissionException();
            }
        }

        BInvoiceInfo invoiceInfo = (BInvoiceInfo) info.newCopy();

        add("ViewInvoice?", invoiceInfo, Flags.NO_AUDIT | Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, cx);
        return invoiceInfo.getHandleOrd();
    }

    public BOrd doSubmitInvoiceGeneration(BInvoiceGeneratorJob job, Context cx) {
        if ( cx != null && cx.getUser() != null) {
            if(!cx.getUser().getPermissionsFor(this).hasOperatorRead()) {
                throw new PermissionException();
            }
        }
        BInvoiceGeneratorJob invoiceGeneratorJob = (BInvoiceGeneratorJob) job.newCopy();
        return invoiceGeneratorJob.submit(cx);
    }

    private String loadFromBrandProperties(String key, String defaultVal, Context cx) {
        try {
            if ( cx != null && cx.getUser() != null) {
                if(!cx.getUser().getPermissionsFor(this).hasOperatorRead()) {
                    throw new PermissionException();
                }
            }
            BrandProps brandProps = BrandProps.getLocalInstance();
            return brandProps.get(key, defaultVal);
        } catch(Exception e) {
            TenantBillingToolkit.log.log(Level.SEVERE,
                    "An error occurred while resolving branding: " + e.getMessage(),
                    TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
            return defaultVal;
        }
    }

    public BInvoiceInfo addInvoiceInfo(BInvoiceHistoryRecord record, Context cx) {
        if ( cx != null && cx.getUser() != null) {
            if(!cx.getUser().getPermissionsFor(this).hasOperatorRead()) {
                throw new PermissionException();
            }
        }

        if ( !isMounted() ) return null;


        BInvoiceInfo invoiceInfo = BInvoiceInfo.make(record);

        BOrd ord = addInvoiceInfoToStation(invoiceInfo);

        try{
            if ( getComponentSpace().isProxyComponentSpace() ) {
                getComponentSpace().sync();
            }
        } catch (Exception e) {
            TenantBillingToolkit.log.log(Level.SEVERE,
                    "An error occurred while syncing component space on adding Invoice Info: " + e.getMessage(),
                    TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
        }

        invoiceInfo = (BInvoiceInfo) ord.get(this);
        invoiceInfo.lease();
        return invoiceInfo;
    }
    
    public BInvoiceInfo doGetInvoiceInfoOrd(BUnrestrictedFolder record, Context cx){
        
        if ( cx != null && cx.getUser() != null) {
            if(!cx.getUser().getPermissionsFor(this).hasOperatorRead()) {
                throw new PermissionException();
            }
        }
        
        BInvoiceHistoryRecord invoiceHistoryRecord = new BInvoiceHistoryRecord();

        Arrays.stream(record.getPropertiesArray()).forEach(property -> {
            invoiceHistoryRecord.set(property.getName(), record.get(property.getName()));
        });

       return addInvoiceInfo(invoiceHistoryRecord, cx);
       
    }
    
    public String getNewTenantId() {
        long tenantId = 0;
        synchronized( tenantIdMonitor ) {
            tenantId = getTenantId();
            ++tenantId;
            setTenantId(tenantId);
        }
        return String.valueOf(tenantId);
    }

    @Override
    public void spy(SpyWriter out) throws Exception
    {
      out.startProps("Licensing");
      out.prop("License State", isLicensed() ? "ok" : "not licensed");
      out.prop("Tenant Limit", tenantLimit == 0 ? LIMIT_NONE : String.valueOf(tenantLimit));
      out.prop("Current Tenant Count", getCurrentTenantCount());
      out.prop("Utility Limit", utilityLimit == 0 ? LIMIT_NONE : String.valueOf(utilityLimit));
      out.prop("Current Utility Count", getCurrentUtilityCount());      
      out.endProps();
      super.spy(out);
    }

    public final Feature getLicenseFeature() {
          Feature feature = null;
          try{
              feature = Sys.getLicenseManager().getFeature("tridium", TENANT_FEATURE);
          }
          catch(FeatureNotLicensedException ex) {
    	  	  throw new FeatureNotLicensedException(TENANT_FEATURE + " is not licensed for this host.");
          }

          feature.check();

          // tenant limit
          String tenantLimitStr = feature.get(TENANT_LIMIT_FEATURE, LIMIT_NONE);
          int newTenantLimit = Integer.parseInt(tenantLimitStr.equals(LIMIT_NONE) ? "0" : tenantLimitStr);
          
          // utility limit
          String utilityLimitStr = feature.get(UTILITY_LIMIT_FEATURE, LIMIT_NONE);
          int newUtilityLimit = Integer.parseInt(utilityLimitStr.equals(LIMIT_NONE) ? "0" : utilityLimitStr);

          if (TenantBillingToolkit.log.isLoggable(Level.FINE))
          {
              TenantBillingToolkit.log.fine("Tenant Billing System Licensed OK. Tenant limit: " + tenantLimitStr + " -> Utility limit: " + utilityLimitStr);
          }
          
          tenantLimit = newTenantLimit;
          utilityLimit = newUtilityLimit;
          licensed = true;
          
          if(!isLicensed()) {
              BTenantBillingService bTenantBillingService = (BTenantBillingService) Sys.getService(BTenantBillingService.TYPE);
              bTenantBillingService.setStatus(BStatus.fault);
              bTenantBillingService.setFaultCause("Unlicensed: Product is not licensed with tridium:" + TENANT_FEATURE + " feature.");

              throw new FeatureNotLicensedException(TENANT_FEATURE + " is not licensed for this host.");
          }
          
          return feature;
      }

      public final boolean isLicensed() {
          // -- check if we went over the license limit if any limit has been set
          if(licensed && (tenantLimit > 0 || utilityLimit > 0)) {
              boolean res = true;
              if(getCurrentTenantCount() > tenantLimit) {
                  TenantBillingToolkit.log.warning("Licensed Tenant Billing System tenant limit of " + tenantLimit + " has been exceeded");
                  res = false;
              }
              if(getCurrentUtilityCount() > utilityLimit) {
                  TenantBillingToolkit.log.warning("Licensed Tenant Billing System utility limit of " + utilityLimit + " has been exceeded");
                  res = false;
              }
              return res;
          }
          else {
              return licensed;
          }
      }

      /**
       * Returns the number of tenants currently managed
       */
      public final int getCurrentTenantCount() {
          BITable result = (BITable)BOrd.make(getOwners().getHandleOrd(), "bql:select slotPath from niagaraTenantBilling:Tenant").get(this);
          return Tables.slurp(result).size();
      }
      
      /**
       * Returns the currently managed utility count
       */
      public final int getCurrentUtilityCount() {
          BITable result = (BITable)BOrd.make(getUtilities().getHandleOrd(), "bql:select slotPath from niagaraTenantBilling:Utility").get(this);
          return Tables.slurp(result).size();
      }
      
      public static final int getTenantLimit() {
          return tenantLimit;
      }
      
      public static final int getUtilityLimit() {
          return utilityLimit;
      }

      public static final BIcon icon = BIcon.make("module://icons/x16/dollarBill.png");

      private Object tenantIdMonitor = new Object();
      
      private static boolean licensed = false;
      private static int tenantLimit = 0;
      private static int utilityLimit = 0;

      public static final String TENANT_FEATURE = "tenantBilling";
      public static final String TENANT_LIMIT_FEATURE = "tenant.limit";
      public static final String UTILITY_LIMIT_FEATURE = "utility.limit";
      public static final String LIMIT_NONE = "none";
}
