// Stand-in for the host API (com.tridium.fox.sys.BFoxSession): signatures only, bodies to be filled where a job reaches them.
package com.tridium.fox.sys;

import javax.baja.sys.BComponent;

public class BFoxSession extends BComponent {
  public BFoxSession() {}
  public void engageNoRetry(String interest) throws Exception {}
  public void disengage(String interest) {}
}
