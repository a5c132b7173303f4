// Stand-in for the host API (javax.baja.nre.util.TextUtil): signatures only, bodies to be filled where a job reaches them.
package javax.baja.nre.util;

public final class TextUtil {
  public TextUtil() {}
  public static String replace(String s, String from, String to) { return null; }
  public static String[] split(String s, char sep) { return null; }
  public static String[] splitAndTrim(String s, char sep) { return null; }
  public static String toFriendly(String s) { return null; }
  public static String fromFriendly(String s) { return null; }
}
