// Stand-in for the host API (javax.baja.sys.BIcon): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public final class BIcon extends BSimple {
  public BIcon() {}
  public static BIcon make(String ord) { return null; }
  public static BIcon std(String name) { return null; }
}
