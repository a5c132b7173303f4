// Stand-in for the host API (javax.baja.ui.util.UiLexicon): the toolkit's own lexicon (module bajaui).
package javax.baja.ui.util;

import javax.baja.util.Lexicon;

public final class UiLexicon {
  public UiLexicon() {}
  public static final Lexicon bajaui = Lexicon.make("bajaui");
}
