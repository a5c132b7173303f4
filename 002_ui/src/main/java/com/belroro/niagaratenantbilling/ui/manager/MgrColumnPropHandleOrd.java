package com.belroro.niagaratenantbilling.ui.manager;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrColumn;

/**
 * Manager column for a property that holds the ord of another component, such as a contract's
 * template. The cell shows the display name of the component the ord points to, resolved against
 * the manager's loaded component (or the row when there is no manager).
 */
public class MgrColumnPropHandleOrd extends MgrColumn.Prop
{
  public MgrColumnPropHandleOrd(BAbstractManager manager, Property prop, int flags)
  {
    super(prop, flags);
    this.manager = manager;
  }

  /**
   * A null ord shows as an empty cell; an ord that does not resolve shows its own text.
   */
  @Override
  public String toDisplayString(Object row, Object value, Context cx)
  {
    if (!(value instanceof BOrd)) return super.toDisplayString(row, value, cx);
    BOrd ord = (BOrd) value;
    if (ord.isNull()) return "";
    try
    {
      BObject base = manager != null && manager.getCurrentValue() != null ? manager.getCurrentValue() : (BObject) row;
      BComponent target = (BComponent) ord.get(base, cx);
      return target.getDisplayName(cx);
    }
    catch (Exception e)
    {
      return ord.toString();
    }
  }

  private final BAbstractManager manager;
}
