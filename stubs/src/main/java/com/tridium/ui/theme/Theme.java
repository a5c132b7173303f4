// Stand-in for the host API (com.tridium.ui.theme.Theme): signatures only, bodies to be filled where a job reaches them.
package com.tridium.ui.theme;


public final class Theme {
  public Theme() {}
  public static ThemeWidget widget() { return null; }
  public static ThemeLabel label() { return null; }
  public static ThemeTextEditor textEditor() { return null; }
}
