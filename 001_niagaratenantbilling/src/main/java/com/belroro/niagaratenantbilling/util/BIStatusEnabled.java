/*
 * Niagara interface type extending BIStatus, so implementers report an enabled flag and also
 * accept a status set from outside.
 */
package com.belroro.niagaratenantbilling.util;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BIStatus;
import javax.baja.status.BStatus;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public interface BIStatusEnabled 
  extends BIStatus
{
  public boolean getEnabled();
  /**
   * Lets callers write the status that BIStatus only lets them read.
   */
  public void setStatus(BStatus status);
  
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Type TYPE = Sys.loadType(BIStatusEnabled.class);

  /* ------------ End Baja Auto Generated Code ------------ */

}
