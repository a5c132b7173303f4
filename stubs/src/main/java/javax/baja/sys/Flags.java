// Stand-in for the host API (javax.baja.sys.Flags): the slot flag bits.
package javax.baja.sys;

public final class Flags {
  private Flags() {}
  public static final int READONLY = 1;
  public static final int TRANSIENT = 2;
  public static final int HIDDEN = 4;
  public static final int SUMMARY = 8;
  public static final int ASYNC = 16;
  public static final int DEFAULT_ON_CLONE = 64;
  public static final int CONFIRM_REQUIRED = 128;
  public static final int OPERATOR = 256;
  public static final int NO_AUDIT = 2048;
}
