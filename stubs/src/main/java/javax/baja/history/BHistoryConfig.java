// Stand-in for the host API (javax.baja.history.BHistoryConfig): id, record type, time zone, capacity, full policy and value facets of a history.
package javax.baja.history;

import javax.baja.sys.BComplex;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.util.BTypeSpec;

public class BHistoryConfig extends BComplex {
  public BHistoryConfig(BHistoryId id, BTypeSpec recordType) { this.id = id; this.recordType = recordType; }
  public BHistoryId getId() { return id; }
  void setId(BHistoryId id) { this.id = id; }
  public BTypeSpec getRecordType() { return recordType; }
  public BTimeZone getTimeZone() { return timeZone; }
  public void setTimeZone(BTimeZone tz) { timeZone = tz; }
  public BCapacity getCapacity() { return capacity; }
  public void setCapacity(BCapacity c) { capacity = c; }
  public BFullPolicy getFullPolicy() { return fullPolicy; }
  public void setFullPolicy(BFullPolicy p) { fullPolicy = p; }
  /** Units and precision of the recorded values. */
  public BFacets getValueFacets() { return valueFacets; }
  public void setValueFacets(BFacets f) { valueFacets = f; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHistoryConfig.class);

  private BHistoryId id;
  private final BTypeSpec recordType;
  private BTimeZone timeZone;
  private BCapacity capacity = BCapacity.makeUnlimited();
  private BFullPolicy fullPolicy = BFullPolicy.roll;
  private BFacets valueFacets = BFacets.NULL;
}
