// Stand-in for the host API (javax.baja.util.Invocation): signatures only, bodies to be filled where a job reaches them.
package javax.baja.util;

import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;

public class Invocation implements Runnable {
  public Invocation(BComponent target, Action action, BValue arg, Context cx) {}
  public void run() {}
}
