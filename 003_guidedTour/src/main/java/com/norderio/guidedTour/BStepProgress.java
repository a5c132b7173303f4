package com.norderio.guidedTour;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The step progress.
 */
@NiagaraType
@NiagaraEnum

(range = { 
  @Range("notStarted"),  
  @Range("inProgress"),
  @Range("complete")
})
public final class BStepProgress extends BFrozenEnum
{  
  /*+ ------------------------------------------------------------
      BEGIN BFrozenEnum GENERATED CODE -- DO NOT EDIT
      ------------------------------------------------------------ */

////////////////////////////////////////////////////////////////
// Ordinals
////////////////////////////////////////////////////////////////

  @Generated
  public static final int NOT_STARTED = 0;
  @Generated
  public static final int IN_PROGRESS = 1;
  @Generated
  public static final int COMPLETE = 2;

////////////////////////////////////////////////////////////////
// Singleton Enum Instances
////////////////////////////////////////////////////////////////

  @Generated
  public static final BStepProgress notStarted = new BStepProgress(0);
  @Generated
  public static final BStepProgress inProgress = new BStepProgress(1);
  @Generated
  public static final BStepProgress complete = new BStepProgress(2);

////////////////////////////////////////////////////////////////
// Singleton Enum Factories
////////////////////////////////////////////////////////////////

  @Generated
  public static BStepProgress make(int ordinal)
  {
    return (BStepProgress)notStarted.getRange().get(ordinal, false);
  }

  @Generated
  public static BStepProgress make(String tag)
  {
    return (BStepProgress)notStarted.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Enum Constructor
////////////////////////////////////////////////////////////////

  @Generated
  private BStepProgress(int ordinal)
  {
    super(ordinal);
  }

  @Generated
  public static final BStepProgress DEFAULT = BStepProgress.notStarted;

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStepProgress.class);

  /*+ ------------------------------------------------------------
      END BFrozenEnum GENERATED CODE
      ------------------------------------------------------------ */
}
