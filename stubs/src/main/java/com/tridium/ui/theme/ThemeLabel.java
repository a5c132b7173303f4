// Stand-in for the host API (com.tridium.ui.theme.ThemeLabel): theme fonts and brushes (see Theme).
package com.tridium.ui.theme;

import javax.baja.gx.BFont;

public interface ThemeLabel {
  BFont getTextFont();
  BFont getBoldText();
  BFont getFixedWidthBoldFont();
}
