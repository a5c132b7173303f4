// Stand-in for the host API (javax.baja.ui.text.TextRenderer): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.text;

import javax.baja.gx.BBrush;

public class TextRenderer {
  public TextRenderer() {}
  public BBrush getBackground() { return null; }
}
