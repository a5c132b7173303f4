package com.belroro.niagaratenantbilling.invoice;

import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * Base class for invoice generator extensions.
 * Extend from this class to add additional invoice
 * extensions.  This provides one method that must be
 * overwritten that gets run on each invoice history record.
 *
 */
@NiagaraType
public abstract class BInvoiceGeneratorExtension
  extends BComponent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }
  /**
   * The class is abstract, so only subclasses that implement processInvoice can be instantiated.
   * Each subclass needs its own TYPE loaded from its own class.
   */
  public static final Type TYPE = Sys.loadType(BInvoiceGeneratorExtension.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /**
   * Processes an invoice history record.
   *
   * @param historyRecord instance of history record to be processed.
   * @param job is the Invoice Generator Job
   * @param lex lexicon for localized text
   * @param cx is the context
   * @throws Exception if processing fails
   */
  public abstract void processInvoice(BInvoiceHistoryRecord historyRecord, BInvoiceGeneratorJob job, Lexicon lex, Context cx)
    throws Exception;

}
