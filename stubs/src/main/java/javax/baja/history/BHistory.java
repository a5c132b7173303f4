// Stand-in for the host API (javax.baja.history.BHistory): one history of the database; its records are kept in memory as the bytes BHistoryRecord.doWrite gives, in time order.
package javax.baja.history;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.baja.collection.BListTable;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComplex;
import javax.baja.sys.BObject;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BHistory extends BComplex implements BIHistory {
  public BHistory() { this(new BHistoryConfig(BHistoryId.NULL, null)); }
  public BHistory(BHistoryConfig config) { this.config = config; }

  public BHistoryId getId() { return config.getId(); }
  public BObject asObject() { return this; }
  public BHistoryConfig getConfig() { return config; }

  /** Takes the new config's capacity, full policy, time zone and value facets (the id stays). */
  public synchronized void reconfigure(BHistoryConfig cfg) {
    cfg.setId(getId());
    config = cfg;
    while (!cfg.getCapacity().isUnlimited() && entries.size() > cfg.getCapacity().getMaxRecords()) entries.remove(0);
  }

  public synchronized void rename(BHistoryId newId) { config.setId(newId); }

  /** Stores the record in time order; a full history rolls (drops its oldest record) or stops (drops the new one). */
  public synchronized void append(BHistoryRecord r) throws IOException {
    BCapacity cap = config.getCapacity();
    if (!cap.isUnlimited() && entries.size() >= cap.getMaxRecords()) {
      if (config.getFullPolicy() == BFullPolicy.stop || cap.getMaxRecords() == 0) return;
      entries.remove(0);
    }
    Entry e = new Entry(r.getTimestamp().getMillis(), r.getClass(), r.write());
    int i = entries.size();
    while (i > 0 && entries.get(i - 1).millis > e.millis) i--;
    entries.add(i, e);
  }

  /** Fresh records (read back with doRead) with start <= timestamp <= end; a null bound is open. */
  public synchronized List<BHistoryRecord> records(BAbsTime start, BAbsTime end) {
    List<BHistoryRecord> list = new ArrayList<>();
    for (Entry e : entries) {
      if ((start == null || e.millis >= start.getMillis()) && (end == null || e.millis <= end.getMillis())) list.add(e.read());
    }
    return list;
  }

  /** The records between start and end (see records) as a table with a column per record property. */
  public BListTable<BHistoryRecord> timeQuery(BAbsTime start, BAbsTime end) {
    BHistoryRecord proto = prototype();
    Property[] props = proto == null ? new Property[0] : proto.getPropertiesArray();
    String[] names = new String[props.length];
    for (int i = 0; i < props.length; i++) names[i] = props[i].getName();
    BListTable<BHistoryRecord> table = new BListTable<>(names);
    for (BHistoryRecord r : records(start, end)) {
      BObject[] cells = new BObject[props.length];
      for (int i = 0; i < props.length; i++) cells[i] = r.get(props[i]);
      table.add(r, cells);
    }
    return table;
  }

  /** A record of this history's record type (its first record, else a new one), or null when the type is unknown. */
  private synchronized BHistoryRecord prototype() {
    try {
      if (!entries.isEmpty()) return entries.get(0).read();
      return (BHistoryRecord) config.getRecordType().getInstance();
    } catch (Exception e) {
      return null;
    }
  }

  public String toString() { return "history:" + getId(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHistory.class);

  private record Entry(long millis, Class<? extends BHistoryRecord> type, byte[] bytes) {
    BHistoryRecord read() {
      try {
        BHistoryRecord r = type.getDeclaredConstructor().newInstance();
        r.read(bytes);
        return r;
      } catch (Exception e) {
        throw new IllegalStateException("cannot read history record: " + e, e);
      }
    }
  }

  private BHistoryConfig config;
  private final List<Entry> entries = new ArrayList<>();
}
