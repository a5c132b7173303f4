// Stand-in for the host API (javax.baja.ui.text.BTextEditor): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.text;

import javax.baja.ui.BWidget;
import javax.baja.sys.Topic;

public class BTextEditor extends BWidget {
  public static final Topic textModified = null;
  public BTextEditor(String text, boolean editable) {}
  public void setRenderer(TextRenderer r) {}
}
