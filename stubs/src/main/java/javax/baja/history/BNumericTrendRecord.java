// Stand-in for the host API (javax.baja.history.BNumericTrendRecord): a numeric reading (timestamp, trend flags, status, value) of a source history.
package javax.baja.history;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import javax.baja.status.BStatus;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNumericTrendRecord extends BHistoryRecord {
  /** Trend flag bit of a record hidden from normal views. */
  public static final int HIDDEN = 4;

  public static final Property trendFlags = newProperty(0, 0, null);
  public static final Property status = newProperty(0, BStatus.ok, null);
  public static final Property value = newProperty(0, 0.0, null);

  public BNumericTrendRecord() {}
  public BNumericTrendRecord(BAbsTime timestamp, double value, BStatus status) {
    setTimestamp(timestamp);
    setValue(value);
    setStatus(status);
  }

  public int getTrendFlags() { return getInt(trendFlags); }
  public void setTrendFlags(int v) { setInt(trendFlags, v, null); }
  public BStatus getStatus() { return (BStatus) get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }
  public double getValue() { return getDouble(value); }
  public void setValue(double v) { setDouble(value, v, null); }
  public boolean isHidden() { return (getTrendFlags() & HIDDEN) != 0; }

  protected void doRead(DataInput in) throws IOException {
    setTrendFlags(in.readInt());
    setStatus(BStatus.make(in.readInt()));
    setValue(in.readDouble());
  }

  protected void doWrite(DataOutput out) throws IOException {
    out.writeInt(getTrendFlags());
    out.writeInt(getStatus().getBits());
    out.writeDouble(getValue());
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNumericTrendRecord.class);
}
