// Stand-in for the host API (com.tridium.ui.theme.Theme): one fixed set of theme brushes and fonts.
package com.tridium.ui.theme;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;

public final class Theme {
  public Theme() {}
  public static ThemeWidget widget() { return WIDGET; }
  public static ThemeLabel label() { return LABEL; }
  public static ThemeTextEditor textEditor() { return TEXT_EDITOR; }

  private static final BFont TEXT = BFont.make("sans-serif", 12, false);
  private static final BFont BOLD = BFont.make("sans-serif", 12, true);
  private static final BFont FIXED = BFont.make("monospaced", 12, false);
  private static final BFont FIXED_BOLD = BFont.make("monospaced", 12, true);

  /**
   * These brushes and fonts are fixed here, whereas the workbench Theme reads them from the
   * installed theme.
   */
  private static final ThemeWidget WIDGET = new ThemeWidget() {
    public BBrush getControlBackground() { return BBrush.make("#e0e0e0"); }
    public BBrush getControlHighlight() { return BBrush.make("#ffffff"); }
    public BBrush getControlShadow() { return BBrush.make("#808080"); }
    public BFont getBoldText() { return BOLD; }
  };
  private static final ThemeLabel LABEL = new ThemeLabel() {
    public BFont getTextFont() { return TEXT; }
    public BFont getBoldText() { return BOLD; }
    public BFont getFixedWidthBoldFont() { return FIXED_BOLD; }
  };
  private static final ThemeTextEditor TEXT_EDITOR = () -> FIXED;
}
