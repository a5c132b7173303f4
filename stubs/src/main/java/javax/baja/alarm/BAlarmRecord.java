// Stand-in for the host API (javax.baja.alarm.BAlarmRecord): one alarm of a source with its alarm data.
package javax.baja.alarm;

import javax.baja.sys.BComplex;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAlarmRecord extends BComplex {
  public BAlarmRecord() { this(null, BFacets.NULL); }
  public BAlarmRecord(BIAlarmSource source, BFacets alarmData) {
    this.source = source;
    this.alarmData = alarmData;
  }
  public BIAlarmSource getSource() { return source; }
  public BFacets getAlarmData() { return alarmData; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAlarmRecord.class);

  private final BIAlarmSource source;
  private final BFacets alarmData;
}
