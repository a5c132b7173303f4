// Stand-in for the host API (com.tridium.fox.sys.BFoxSession): a client session to a remote station, here a component space on this machine; engage/disengage only mark interest.
package com.tridium.fox.sys;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.space.BComponentSpace;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFoxSession extends BComponent {
  private final Set<String> interests = ConcurrentHashMap.newKeySet();
  private volatile BComponentSpace remote;

  public BFoxSession() {}
  public static final Type TYPE = Sys.loadType(BFoxSession.class);
  public Type getType() { return TYPE; }

  /** Connects the session to the remote station: its root is mounted in a component space of its own. */
  public void connect(BComponent remoteRoot) {
    BComponentSpace space = new BComponentSpace(remoteRoot);
    remoteRoot.mount(space);
    remote = space;
  }
  public BComponentSpace getRemoteSpace() { return remote; }

  /** Keeps the connection open for the interest; fails at once when not connected. */
  public void engageNoRetry(String interest) throws Exception {
    if (remote == null) throw new IOException("fox session not connected");
    interests.add(interest);
  }
  public void disengage(String interest) { interests.remove(interest); }
  public boolean isEngaged() { return !interests.isEmpty(); }
}
