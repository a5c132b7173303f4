// Stand-in for the host API (javax.baja.sys.Flags): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public final class Flags {
  public Flags() {}
  public static final int READONLY = 0;
  public static final int HIDDEN = 0;
  public static final int SUMMARY = 0;
  public static final int TRANSIENT = 0;
  public static final int OPERATOR = 0;
  public static final int ASYNC = 0;
}
