// Stand-in for the host API (javax.baja.ui.BDialog): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

public class BDialog extends BWidget {
  public void setTitle(String t) {}
  public static final int OK = 0;
  public static final int YES = 0;
  public BDialog() {}
  public BDialog(BWidget owner, String title, boolean modal) {}
  public static int open(BWidget owner, String title, BWidget content, int buttons) { return 0; }
  public static void error(BWidget owner, String msg) {}
  public static int confirm(BWidget owner, String msg) { return 0; }
  public void open() {}
  public void close() {}
  public void setModal(boolean b) {}
  public void setContent(BWidget w) {}
  public void setPreferredSize(double w, double h) {}
  public void setScreenBounds(double x, double y, double w, double h) {}
  public void setScreenSizeToPreferredSize() {}
}
