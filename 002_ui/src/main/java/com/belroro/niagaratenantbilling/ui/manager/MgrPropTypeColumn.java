package com.belroro.niagaratenantbilling.ui.manager;

import javax.baja.sys.BComplex;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrEditRow;

/**
 * Column for a property that only some row types declare, such as a flat-rate meter's utility rate
 * in a table that also lists timed meters. Rows without the property show an empty cell and are not
 * editable. An ord value shows its target's display name, as in {@link MgrColumnPropHandleOrd}.
 */
public class MgrPropTypeColumn extends MgrColumnPropHandleOrd
{
  public MgrPropTypeColumn(Property prop, int flags)
  {
    this(null, prop, flags);
  }

  public MgrPropTypeColumn(BAbstractManager manager, Property prop, int flags)
  {
    super(manager, prop, flags);
  }

  private boolean declares(Object row)
  {
    return row instanceof BComplex && ((BComplex) row).getProperty(props[0].getName()) != null;
  }

  @Override
  public Object get(Object row)
  {
    return declares(row) ? super.get(row) : null;
  }

  @Override
  public String toDisplayString(Object row, Object value, Context cx)
  {
    return declares(row) ? super.toDisplayString(row, value, cx) : "";
  }

  /**
   * No editor when any of the rows lacks the property.
   */
  @Override
  public BWbEditor toEditor(MgrEditRow[] rows, int colIndex, BWbEditor currentEditor)
  {
    for (int i = 0; i < rows.length; i++)
    {
      if (!declares(rows[i].getTarget())) return null;
    }
    return super.toEditor(rows, colIndex, currentEditor);
  }
}
