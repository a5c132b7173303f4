// Stand-in for the host API (javax.baja.security.BPermissions): a set of permission bits.
package javax.baja.security;

import javax.baja.sys.BSimple;

/**
 * Models only operator read and write; Niagara's BPermissions also has invoke and admin levels.
 */
public final class BPermissions extends BSimple {
  public BPermissions() { this(0); }
  private BPermissions(int bits) { this.bits = bits; }
  public static final BPermissions none = new BPermissions(0);
  public static final BPermissions operatorRead = new BPermissions(1);
  public static final BPermissions operatorWrite = new BPermissions(2);
  public static final BPermissions all = new BPermissions(0xFF);
  public boolean hasOperatorRead() { return (bits & 1) != 0; }
  public boolean hasOperatorWrite() { return (bits & 2) != 0; }
  public boolean equals(Object o) { return o instanceof BPermissions && ((BPermissions) o).bits == bits; }
  public int hashCode() { return bits; }
  public String toString() { return (hasOperatorRead() ? "r" : "") + (hasOperatorWrite() ? "w" : ""); }
  private final int bits;
}
