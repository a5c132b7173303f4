package com.norderio.entsec.securityUtil;

import javax.baja.job.BSimpleJob;
import javax.baja.job.JobState;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A simple job whose run() gets the very context the job was submitted with
 * (for a web view, its HxOp), and whose progress ends at 100 when it succeeds.
 */
@NiagaraType
public abstract class BSafeSimpleJob extends BSimpleJob
{
  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BSafeSimpleJob.class);

  @Override
  public void doRun(Context cx)
    throws Exception
  {
    super.doRun(cx);
    if (getJobState() == JobState.success)
      setProgress(100);
  }
}
