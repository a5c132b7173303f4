package com.norderio.guidedTour;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A GuidedTour-compatible step with instructions and progress.
 */
@NiagaraType
@NiagaraProperties({
    @NiagaraProperty(
            name="stepName",
            type="String",
            defaultValue=""
    ),
    @NiagaraProperty(
            name="instructions",
            type="String",
            defaultValue=""
    ),
    @NiagaraProperty(
            name="progress",
            type="BStepProgress",
            defaultValue="BStepProgress.notStarted"
    )
})
public final class BStep extends BComponent {

  /*+ ------------------------------------------------------------
      BEGIN BComponent GENERATED CODE -- DO NOT EDIT
      ------------------------------------------------------------ */

////////////////////////////////////////////////////////////////
// Property "stepName"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code stepName} property.
   * @see #getStepName
   * @see #setStepName
   */
  @Generated
  public static final Property stepName = newProperty(0, "", null);
  
  /**
   * Get the {@code stepName} property.
   * @see #stepName
   */
  @Generated
  public String getStepName() { return getString(stepName); }
  
  /**
   * Set the {@code stepName} property.
   * @see #stepName
   */
  @Generated
  public void setStepName(String v) { setString(stepName, v, null); }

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
// Property "progress"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code progress} property.
   * @see #getProgress
   * @see #setProgress
   */
  @Generated
  public static final Property progress = newProperty(0, BStepProgress.notStarted, null);
  
  /**
   * Get the {@code progress} property.
   * @see #progress
   */
  @Generated
  public BStepProgress getProgress() { return (BStepProgress)get(progress); }
  
  /**
   * Set the {@code progress} property.
   * @see #progress
   */
  @Generated
  public void setProgress(BStepProgress v) { set(progress, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStep.class);

/*+ ------------------------------------------------------------
    END BComponent GENERATED CODE
    ------------------------------------------------------------ */

}
