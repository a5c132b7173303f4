package com.belroro.niagaratenantbilling;

import com.belroro.niagaratenantbilling.util.BIStatusEnabled;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(name = "status", type = "BStatus", defaultValue = "BStatus.ok", flags = Flags.OPERATOR | Flags.TRANSIENT | Flags.READONLY),
  @NiagaraProperty(name = "enabled", type = "boolean", defaultValue = "true", facets = {
    @Facet(value = "BFacets.makeBoolean(\"%lexicon(niagaraTenantBilling:active)%\", \"%lexicon(niagaraTenantBilling:inactive)%\")")
  })
})
public abstract class BTenantBillingStatusEnabledComponent extends BTenantBillingComponent implements BIStatusEnabled
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  //region Property "status"

  /**
   * Slot for the {@code status} property.
   * @see #getStatus
   * @see #setStatus
   */
  @Generated
  public static final Property status = newProperty(Flags.OPERATOR | Flags.TRANSIENT | Flags.READONLY, BStatus.ok, null);

  /**
   * Get the {@code status} property.
   * @see #status
   */
  @Override
  @Generated
  public BStatus getStatus() { return (BStatus)get(status); }

  /**
   * Set the {@code status} property.
   * @see #status
   */
  @Override
  @Generated
  public void setStatus(BStatus v) { set(status, v, null); }

  //endregion Property "status"

  //region Property "enabled"

  /**
   * Slot for the {@code enabled} property.
   * @see #getEnabled
   * @see #setEnabled
   */
  @Generated
  public static final Property enabled = newProperty(0, true, BFacets.makeBoolean("%lexicon(niagaraTenantBilling:active)%", "%lexicon(niagaraTenantBilling:inactive)%"));

  /**
   * Get the {@code enabled} property.
   * @see #enabled
   */
  @Override
  @Generated
  public boolean getEnabled() { return getBoolean(enabled); }

  /**
   * Set the {@code enabled} property.
   * @see #enabled
   */
  @Generated
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

  //endregion Property "enabled"

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BTenantBillingStatusEnabledComponent.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public final void started()
    throws Exception
  {
    updateStatusFromEnabled();
    updateChildStatus();
    doStarted();
  }

  @Override
  public final void changed(Property prop, Context cx)
  {
    super.changed(prop, cx);

    if(!isRunning())
    {
      return;
    }

    if(prop.equals(enabled))
    {
      updateStatusFromEnabled();
    }
    else if(prop.equals(status))
    {
      updateChildStatus();
    }
  }

  protected void doStarted()
    throws Exception
  {
    // Nothing to do here as of now
  }

  // update all BIStatusEnabled children on status change
  private void updateChildStatus()
  {
    BIStatusEnabled[] statusChildren = getChildren(BIStatusEnabled.class);

    BStatus currentStatus = getStatus();

    try
    {
      for(int i = 0; i < statusChildren.length; i++)
      {
        // don't force the child to "enabled" if disabled by parent
        if(currentStatus.isDisabled() || !statusChildren[i].getEnabled())
        {
          statusChildren[i].setStatus(BStatus.disabled);
        }
        else if(currentStatus.isOk())
        {
          statusChildren[i].setStatus(BStatus.ok);
        }
      }
    }
    catch(Exception e)
    {
      TenantBillingToolkit.log.log(Level.SEVERE, "Error while updating child status: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
    }
  }

  // set status from enabled
  private void updateStatusFromEnabled()
  {
    try
    {
      // don't force the "ok" status on a component
      // if it has a parent with disabled status
      if(getParent() instanceof BIStatusEnabled)
      {
        BIStatusEnabled parStatEnabled = (BIStatusEnabled)getParent();

        if(parStatEnabled.getStatus().isDisabled())
        {
          setStatus(BStatus.disabled);
        }
        else
        {
          // otherwise, set status from enabled
          setStatus(getEnabled() ? BStatus.ok : BStatus.disabled);
        }
      }
      else
      {
        // parent is not an instance of BIStatusEnabled, so set status from enabled
        setStatus(getEnabled() ? BStatus.ok : BStatus.disabled);
      }

    }
    catch(Exception e)
    {
      TenantBillingToolkit.log.log(Level.SEVERE, "Error while updating status from enabled: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
    }

  }
}
