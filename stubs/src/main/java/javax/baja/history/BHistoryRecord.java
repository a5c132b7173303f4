// Stand-in for the host API (javax.baja.history.BHistoryRecord): a timestamped record; stored as its timestamp followed by what doWrite writes.
package javax.baja.history;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComplex;
import javax.baja.sys.Property;

public abstract class BHistoryRecord extends BComplex {
  public BHistoryRecord() {}
  public boolean isFixedSize() { return false; }
  public static final Property timestamp = newProperty(0, BAbsTime.NULL, null);
  public BAbsTime getTimestamp() { return (BAbsTime) get(timestamp); }
  public void setTimestamp(BAbsTime t) { set(timestamp, t, null); }
  protected void doRead(java.io.DataInput in) throws java.io.IOException {}
  protected void doWrite(java.io.DataOutput out) throws java.io.IOException {}

  /** The stored form of this record. */
  final byte[] write() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeLong(getTimestamp().getMillis());
    doWrite(out);
    out.flush();
    return bytes.toByteArray();
  }

  /** Fills this record from its stored form. */
  final void read(byte[] stored) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(stored));
    setTimestamp(BAbsTime.make(in.readLong()));
    doRead(in);
  }
}
