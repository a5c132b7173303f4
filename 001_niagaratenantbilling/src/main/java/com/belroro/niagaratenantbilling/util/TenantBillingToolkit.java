package com.belroro.niagaratenantbilling.util;

import java.util.logging.Logger;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.history.BHistoryId;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BTime;

public final class TenantBillingToolkit
{
  private TenantBillingToolkit() {}
  
  public static final Logger log = Logger.getLogger("niagaraTenantBilling");

  public static BHistoryId getMeterHistoryId(String tenantId, String contractName)
  {
    // Tenant "T1" with contract "Gas" gives history "Gas_meter" under device "T1".
    return BHistoryId.make(tenantId, contractName + "_meter");
  }

  /**
   * Last millisecond of the day, so a day's range ends inclusively at 23:59:59.999.
   */
  public static final BTime END_DAY_TIME = BTime.make(23, 59, 59, 999);
  public static final BTime START_DAY_TIME = BTime.make(0, 0, 0, 0);
  
  
  /**
   * Escapes the characters that are potentially problematic in a BQL query. Used when injecting field values/input
   * into new BQL queries to avoid unintended behavior in the target service.
   * 
   * @param name the String to be filtered.
   * @return the slot path escaped form of the String
   */
  public static String filterNameForBql(String name)
  {
    return SlotPath.escape(name);
  }

  
  
  /** Removes the menu agent from the list for Tenant Billing.*/
  public static void processAgents(BComponent comp, AgentList list)
  {
    // Applies only to mounted components in a proxy space, and only while the Tenant Billing
    // profile is inactive.
    if (comp.isMounted() && comp.getComponentSpace().isProxyComponentSpace() && !tenantBillingProfileActive)
    {
      AgentInfo[] agents = list.list();
      for (int i = 0; i < agents.length; i++)
      {
        // Agents are matched by their module-qualified type name.
        if (agents[i].getAgentType().toString().equals("niagaraTenantBilling:TenantBillingComponentMenuAgent"))
        {
          list.remove(agents[i]);
        }
      }
    }
  }

  /** Sets whether the Tenant Billing Workbench Profile is loaded. */
  public static void setTenantBillingWbProfileActive(boolean b)
  {
    tenantBillingProfileActive = b;
  }

  public static final String INVOICE_GENERATION_AUDIT_OPERATION = "invoiceGenerationOk";
  
  public static final String INVOICE_GENERATION_FAILURE_AUDIT_OPERATION = "invoiceGenerationFailed";


  /**
   * Static and shared by every caller; false until the profile sets it.
   */
  private static boolean tenantBillingProfileActive = false;
}
