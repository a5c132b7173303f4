// Stand-in for the host API (javax.baja.naming.SlotPath): signatures only, bodies to be filled where a job reaches them.
package javax.baja.naming;

public final class SlotPath {
  public SlotPath() {}
  public static String escape(String s) { return null; }
  public static String unescape(String s) { return null; }
}
