// Stand-in for the host API (javax.baja.ui.text.TextRenderer): text colours (never painted).
package javax.baja.ui.text;

import javax.baja.gx.BBrush;

public class TextRenderer {
  public TextRenderer() {}
  public BBrush getBackground() { return BBrush.NULL; }
}
