// Stand-in for the host API (com.tridium.ui.theme.ThemeTextEditor): signatures only, bodies to be filled where a job reaches them.
package com.tridium.ui.theme;

import javax.baja.gx.BFont;

public interface ThemeTextEditor {
  BFont getFixedWidthFont();
}
