package com.norderio.entsec.orionTools;

import com.tridium.fox.sys.BFoxSession;
import com.tridium.nd.BNiagaraStation;

import javax.baja.naming.BOrd;
import javax.baja.space.BComponentSpace;
import javax.baja.sys.BComponent;

/**
 * Reaching into a remote station through its fox session.
 */
public final class RemoteUtil
{
  private RemoteUtil() {}

  /**
   * The client session to the station.
   */
  public static BFoxSession getFoxSession(BNiagaraStation station)
  {
    return station.getFoxSession();
  }

  /**
   * Resolve an ord (such as "slot:/") in the remote station.
   * @throws IllegalStateException when the session is not connected.
   */
  public static BComponent getRemoteComponent(BFoxSession session, String ord)
    throws Exception
  {
    BComponentSpace space = session.getRemoteSpace();
    if (space == null)
      throw new IllegalStateException("Not connected to the remote station");
    return (BComponent)BOrd.make(ord).get(space.getRootComponent());
  }
}
