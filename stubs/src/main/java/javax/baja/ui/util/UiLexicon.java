// Stand-in for the host API (javax.baja.ui.util.UiLexicon): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.util;

import javax.baja.util.Lexicon;

public final class UiLexicon {
  public UiLexicon() {}
  public static final Lexicon bajaui = null;
}
