// Stand-in for the host API (javax.baja.nre.util.TextUtil): string splitting, replacing and friendly-name conversion.
package javax.baja.nre.util;

import java.util.ArrayList;
import java.util.List;

public final class TextUtil {
  public TextUtil() {}
  /** Replaces every occurrence of {@code from}. */
  public static String replace(String s, String from, String to) { return from.isEmpty() ? s : s.replace(from, to); }
  /** Splits at each {@code sep}, keeping empty pieces; "" gives an empty array. */
  public static String[] split(String s, char sep) {
    if (s.isEmpty()) return new String[0];
    List<String> parts = new ArrayList<>();
    int start = 0;
    for (int i = s.indexOf(sep); i >= 0; start = i + 1, i = s.indexOf(sep, start)) parts.add(s.substring(start, i));
    parts.add(s.substring(start));
    return parts.toArray(new String[0]);
  }
  /** As {@link #split} with each piece trimmed. */
  public static String[] splitAndTrim(String s, char sep) {
    String[] parts = split(s, sep);
    for (int i = 0; i < parts.length; i++) parts[i] = parts[i].trim();
    return parts;
  }
  /** "contactEmail" -> "Contact Email", "HTMLFile" -> "HTML File". */
  public static String toFriendly(String s) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (i == 0) { sb.append(Character.toUpperCase(c)); continue; }
      char p = s.charAt(i - 1);
      boolean nextLower = i + 1 < s.length() && Character.isLowerCase(s.charAt(i + 1));
      if (Character.isUpperCase(c) && (Character.isLowerCase(p) || Character.isDigit(p) || (Character.isUpperCase(p) && nextLower)))
        sb.append(' ');
      sb.append(c);
    }
    return sb.toString();
  }
  /** "Contact Email" -> "contactEmail": spaces removed, first letter in lower case. */
  public static String fromFriendly(String s) {
    String t = s.trim().replace(" ", "");
    return t.isEmpty() ? t : Character.toLowerCase(t.charAt(0)) + t.substring(1);
  }
}
