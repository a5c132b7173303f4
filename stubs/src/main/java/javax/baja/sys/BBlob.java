// Stand-in for the host API (javax.baja.sys.BBlob): an immutable byte array; hex text.
package javax.baja.sys;

import java.io.IOException;
import java.util.HexFormat;

public final class BBlob extends BSimple {
  public BBlob() { this(new byte[0]); }
  private BBlob(byte[] bytes) { this.bytes = bytes; }
  public static BBlob make(byte[] bytes) { return new BBlob(bytes.clone()); }
  public byte[] copyBytes() { return bytes.clone(); }
  public int size() { return bytes.length; }
  public String encodeToString() { return HexFormat.of().formatHex(bytes); }
  public BObject decodeFromString(String s) throws IOException {
    try { return new BBlob(HexFormat.of().parseHex(s.trim())); }
    catch (IllegalArgumentException e) { throw new IOException("not hex: " + s); }
  }
  public String toString() { return "blob[" + bytes.length + "]"; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBlob.class);

  private final byte[] bytes;
}
