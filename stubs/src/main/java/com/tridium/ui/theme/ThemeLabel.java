// Stand-in for the host API (com.tridium.ui.theme.ThemeLabel): signatures only, bodies to be filled where a job reaches them.
package com.tridium.ui.theme;

import javax.baja.gx.BFont;

public interface ThemeLabel {
  BFont getTextFont();
  BFont getBoldText();
  BFont getFixedWidthBoldFont();
}
