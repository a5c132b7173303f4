package com.belroro.niagaratenantbilling.ui.manager;

import com.belroro.niagaratenantbilling.autobilling.BAutoBillingProfile;
import com.belroro.niagaratenantbilling.ui.fieldeditor.BTenantAutoBillingProfileFE;

import javax.baja.naming.BOrd;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrEditRow;

/**
 * Manager column for a property holding the ord of an auto billing profile.
 */
public final class MgrColumnAutoBillingProfile extends MgrColumn.Prop
{
  public MgrColumnAutoBillingProfile(Property prop, int flags)
  {
    super(prop, flags);
  }

  /**
   * Resolve the ord against the row and return the display name of the
   * auto billing profile, or "null" if it cannot be resolved.
   */
  @Override
  public String toDisplayString(Object row, Object value, Context cx)
  {
    try
    {
      // Any failure here, such as a value that is not an ord, an unresolvable ord or a target that
      // is not a profile, falls to the catch and shows the literal text "null".
      BAutoBillingProfile profile = (BAutoBillingProfile) ((BOrd) value).get((BObject) row);
      return profile.getDisplayName(cx);
    }
    catch (Exception e)
    {
      return "null";
    }
  }

  /**
   * Edit the cell with an auto billing profile field editor.
   */
  @Override
  public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor cur)
  {
    BValue val = rows[0].getCell(col);
    // If the selected rows hold cells of different classes, no editor is offered, so a multi-row
    // edit needs one shared cell class.
    for(int i=1; i<rows.length; ++i)
      if (rows[i].getCell(col).getClass() != val.getClass()) return null;

    BFacets facets;
    // Slot facets are read from the target only for a single row with a single property. Otherwise
    // the facets of the last property in the chain apply.
    if ((rows.length == 1) && (props.length == 1))
      facets = rows[0].getTarget().getSlotFacets(props[0]);
    else
      facets = props[props.length-1].getFacets();

    // create context
    Context cx = rows[0].getManager().getCurrentContext();
    if (!facets.isNull()) cx = new BasicContext(cx, facets);

    BWbFieldEditor editor = new BTenantAutoBillingProfileFE();
    // An open editor of the same class is reused and reloaded rather than replaced.
    if ((cur != null) && (cur.getClass() == editor.getClass())) editor = (BWbFieldEditor)cur;

    editor.loadValue(val, cx);
    return editor;
  }
}
