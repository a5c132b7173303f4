// Stand-in for the host API (javax.baja.sys.BSimple): immutable value; string and binary encodings, equality by encoding.
package javax.baja.sys;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import javax.baja.io.BIEncodable;

public abstract class BSimple extends BValue implements BIEncodable {
  public BSimple() {}
  public BObject decodeFromString(String s) throws IOException { throw new IOException("cannot decode " + getClass().getName()); }
  public String encodeToString() throws IOException { return String.valueOf(this); }
  public BObject decode(DataInput in) throws IOException { return decodeFromString(in.readUTF()); }
  public void encode(DataOutput out) throws IOException { out.writeUTF(encodeToString()); }

  public boolean equals(Object o) {
    if (o == this) return true;
    if (o == null || o.getClass() != getClass()) return false;
    return enc(this).equals(enc((BSimple) o));
  }
  public int hashCode() { return enc(this).hashCode(); }
  /** A simple's text is its encoding (every simple overrides encodeToString or toString). */
  public String toString() { return enc(this); }

  static String enc(BSimple s) {
    try { return s.encodeToString(); } catch (IOException e) { return ""; }
  }
}
