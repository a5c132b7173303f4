// Stand-in for the host API (javax.baja.ui.BSeparator): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

import javax.baja.sys.Type;

public class BSeparator extends BWidget {
  public BSeparator() {}
  public static final Type TYPE = null;
}
