// Stand-in for the host API (javax.baja.sys.BBlob): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public final class BBlob extends BSimple {
  public BBlob() {}
  public static BBlob make(byte[] bytes) { return null; }
}
