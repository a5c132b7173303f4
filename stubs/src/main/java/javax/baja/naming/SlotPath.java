// Stand-in for the host API (javax.baja.naming.SlotPath): slot name escaping ($xx / $uxxxx for characters not valid in a name).
package javax.baja.naming;

public final class SlotPath {
  public SlotPath() {}
  /** Letters, '_' and (after the first character) digits stay; anything else becomes $xx, or $uxxxx above 0xff. */
  public static String escape(String s) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (valid(c, i)) sb.append(c);
      else if (c <= 0xff) sb.append('$').append(String.format("%02x", (int) c));
      else sb.append("$u").append(String.format("%04x", (int) c));
    }
    return sb.toString();
  }
  public static String unescape(String s) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      int n = i + 1 < s.length() && s.charAt(i + 1) == 'u' ? 4 : 2, from = n == 4 ? i + 2 : i + 1;
      if (c == '$' && from + n <= s.length()) {
        try { sb.append((char) Integer.parseInt(s.substring(from, from + n), 16)); i = from + n - 1; continue; }
        catch (NumberFormatException e) { }
      }
      sb.append(c);
    }
    return sb.toString();
  }
  private static boolean valid(char c, int i) {
    return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '_' || (i > 0 && c >= '0' && c <= '9');
  }
}
