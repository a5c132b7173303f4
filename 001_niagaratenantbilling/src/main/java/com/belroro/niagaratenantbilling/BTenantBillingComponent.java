package com.belroro.niagaratenantbilling;

import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import javax.baja.agent.AgentList;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraAction(
          name="getInvoiceFilterInfo",
          returnType="BString",
    flags = Flags.HIDDEN
)
public abstract class BTenantBillingComponent extends BComponent{

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Action "getInvoiceFilterInfo"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code getInvoiceFilterInfo} action.
   * @see #getInvoiceFilterInfo()
   */
  @Generated
  public static final Action getInvoiceFilterInfo = newAction(Flags.HIDDEN,null);

  /**
   * Invoke the {@code getInvoiceFilterInfo} action.
   * @see #getInvoiceFilterInfo
   */
  @Generated
  public BString getInvoiceFilterInfo() { return (BString)invoke(getInvoiceFilterInfo,null,null); }

  //endregion Action "getInvoiceFilterInfo"
  
  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BTenantBillingComponent.class);

  //endregion Type

  
    @Override
    public final AgentList getAgents(Context cx) {
        AgentList agentList = super.getAgents(cx);
        TenantBillingToolkit.processAgents(this, agentList);
        return doAgents(rearrangeAgentList(agentList), cx);
    }
    
    protected AgentList doAgents(AgentList list, Context cx) {
        return list;
    }
    
    public static final AgentList rearrangeAgentList(AgentList list) {
        list.toBottom("niagaraTenantBilling:WbHtmlHelpView");
        
        return list;
    }
  
    public BString doGetInvoiceFilterInfo(Context context){
        return BString.DEFAULT;
    }  

}
