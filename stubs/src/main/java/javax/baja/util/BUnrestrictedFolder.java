// Stand-in for the host API (javax.baja.util.BUnrestrictedFolder): signatures only, bodies to be filled where a job reaches them.
package javax.baja.util;

import javax.baja.sys.BComponent;

public class BUnrestrictedFolder extends BComponent {
  public BUnrestrictedFolder() {}
}
