package com.norderio.guidedTour;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * An option used for building the dialog for a step.
 */
@NiagaraType
@NiagaraProperties({
    @NiagaraProperty(
            name="ord",
            type="BOrd",
            defaultValue="BOrd.NULL"
    ),
    @NiagaraProperty(
            name="gotoStep",
            type="String",
            defaultValue=""
    ),
    @NiagaraProperty(
            name="instructions",
            type="String",
            defaultValue=""
    ),
    @NiagaraProperty(
            name="progressUpdate",
            type="BStepProgress",
            defaultValue="BStepProgress.inProgress"
    ),
    @NiagaraProperty(
            name="exit",
            type="boolean",
            defaultValue="false"
    )
})
public final class BStepOption extends BComponent {

  /*+ ------------------------------------------------------------
      BEGIN BComponent GENERATED CODE -- DO NOT EDIT
      ------------------------------------------------------------ */

////////////////////////////////////////////////////////////////
// Property "ord"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code ord} property.
   * @see #getOrd
   * @see #setOrd
   */
  @Generated
  public static final Property ord = newProperty(0, BOrd.NULL, null);
  
  /**
   * Get the {@code ord} property.
   * @see #ord
   */
  @Generated
  public BOrd getOrd() { return (BOrd)get(ord); }
  
  /**
   * Set the {@code ord} property.
   * @see #ord
   */
  @Generated
  public void setOrd(BOrd v) { set(ord, v, null); }

////////////////////////////////////////////////////////////////
// Property "gotoStep"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code gotoStep} property.
   * @see #getGotoStep
   * @see #setGotoStep
   */
  @Generated
  public static final Property gotoStep = newProperty(0, "", null);
  
  /**
   * Get the {@code gotoStep} property.
   * @see #gotoStep
   */
  @Generated
  public String getGotoStep() { return getString(gotoStep); }
  
  /**
   * Set the {@code gotoStep} property.
   * @see #gotoStep
   */
  @Generated
  public void setGotoStep(String v) { setString(gotoStep, v, null); }

////////////////////////////////////////////////////////////////
// Property "instructions"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code instructions} property.
   * @see #getInstructions
   * @see #setInstructions
   */
  @Generated
  public static final Property instructions = newProperty(0, "", null);
  
  /**
   * Get the {@code instructions} property.
   * @see #instructions
   */
  @Generated
  public String getInstructions() { return getString(instructions); }
  
  /**
   * Set the {@code instructions} property.
   * @see #instructions
   */
  @Generated
  public void setInstructions(String v) { setString(instructions, v, null); }

////////////////////////////////////////////////////////////////
// Property "progressUpdate"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code progressUpdate} property.
   * @see #getProgressUpdate
   * @see #setProgressUpdate
   */
  @Generated
  public static final Property progressUpdate = newProperty(0, BStepProgress.inProgress, null);
  
  /**
   * Get the {@code progressUpdate} property.
   * @see #progressUpdate
   */
  @Generated
  public BStepProgress getProgressUpdate() { return (BStepProgress)get(progressUpdate); }
  
  /**
   * Set the {@code progressUpdate} property.
   * @see #progressUpdate
   */
  @Generated
  public void setProgressUpdate(BStepProgress v) { set(progressUpdate, v, null); }

////////////////////////////////////////////////////////////////
// Property "exit"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code exit} property.
   * @see #getExit
   * @see #setExit
   */
  @Generated
  public static final Property exit = newProperty(0, false, null);
  
  /**
   * Get the {@code exit} property.
   * @see #exit
   */
  @Generated
  public boolean getExit() { return getBoolean(exit); }
  
  /**
   * Set the {@code exit} property.
   * @see #exit
   */
  @Generated
  public void setExit(boolean v) { setBoolean(exit, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStepOption.class);

/*+ ------------------------------------------------------------
    END BComponent GENERATED CODE
    ------------------------------------------------------------ */

}
