// Stand-in for the host API (com.tridium.ui.theme.ThemeWidget): theme fonts and brushes (see Theme).
package com.tridium.ui.theme;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;

public interface ThemeWidget {
  BBrush getControlBackground();
  BBrush getControlHighlight();
  BBrush getControlShadow();
  BFont getBoldText();
}
