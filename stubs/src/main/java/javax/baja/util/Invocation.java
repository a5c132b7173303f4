// Stand-in for the host API (javax.baja.util.Invocation): an action call to run later, e.g. on a worker thread.
package javax.baja.util;

import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;

public class Invocation implements Runnable {
  public Invocation(BComponent target, Action action, BValue arg, Context cx) {
    this.target = target;
    this.action = action;
    this.arg = arg;
    this.cx = cx;
  }

  /** Invokes the action on the target. */
  public void run() { target.invoke(action, arg, cx); }

  private final BComponent target;
  private final Action action;
  private final BValue arg;
  private final Context cx;
}
