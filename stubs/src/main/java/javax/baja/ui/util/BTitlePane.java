// Stand-in for the host API (javax.baja.ui.util.BTitlePane): a title and sub title over a content widget.
package javax.baja.ui.util;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BTitlePane extends BWidget {
  public BTitlePane() {}
  public static BTitlePane makePane(String title, BWidget content, String subTitle) {
    BTitlePane p = new BTitlePane();
    p.title = title;
    p.putSlotWidget("content", content);
    return p;
  }
  /** The content's table changed; the title would show its new row count (nothing to paint here). */
  public void doTableModified() {}
  public String toText() { String t = super.toText(); return t.isEmpty() ? title : title + "\n" + t; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTitlePane.class);
  private String title = "";
}
