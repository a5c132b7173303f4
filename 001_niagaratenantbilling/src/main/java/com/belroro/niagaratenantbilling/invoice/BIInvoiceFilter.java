package com.belroro.niagaratenantbilling.invoice;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Filter used for filtering invoice information.
 *
 */
@NiagaraType
public interface BIInvoiceFilter
  extends BInterface
{

  /* ------------  BEGIN BAJA AUTO GENERATED CODE  --------------*/
  
  /*@ Get the invoice filter. */
  public String getInvoiceFilter();

  /**
   * Type loaded from this interface class so Niagara can identify components implementing the
   * filter.
   */
  public static final Type TYPE = Sys.loadType(BIInvoiceFilter.class);
/* ------------------------- END BAJA AUTO GENERATED CODE --------------- +*/

}
