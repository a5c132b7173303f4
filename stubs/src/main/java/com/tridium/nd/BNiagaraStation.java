// Stand-in for the host API (com.tridium.nd.BNiagaraStation): a remote station device; holds the fox session to it.
package com.tridium.nd;

import com.tridium.fox.sys.BFoxSession;

import javax.baja.driver.BDevice;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNiagaraStation extends BDevice {
  private final BFoxSession session = new BFoxSession();

  public BNiagaraStation() {}
  public static final Type TYPE = Sys.loadType(BNiagaraStation.class);
  public Type getType() { return TYPE; }

  /** The client session to the remote station. */
  public BFoxSession getFoxSession() { return session; }
}
