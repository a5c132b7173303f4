// Stand-in for the host API (com.tridium.ui.theme.ThemeTextEditor): theme fonts and brushes (see Theme).
package com.tridium.ui.theme;

import javax.baja.gx.BFont;

public interface ThemeTextEditor {
  BFont getFixedWidthFont();
}
