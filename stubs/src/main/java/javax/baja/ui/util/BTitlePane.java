// Stand-in for the host API (javax.baja.ui.util.BTitlePane): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.util;

import javax.baja.ui.BWidget;

public class BTitlePane extends BWidget {
  public BTitlePane() {}
  public static BTitlePane makePane(String title, BWidget content, String subTitle) { return null; }
  public void doTableModified() {}
}
