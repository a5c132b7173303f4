// Stand-in for the host API (javax.baja.history.db.BHistoryDatabase): the station's histories, kept in memory, reached through connections.
package javax.baja.history.db;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.baja.collection.BITable;
import javax.baja.history.BHistory;
import javax.baja.history.BHistoryConfig;
import javax.baja.history.BHistoryId;
import javax.baja.history.BHistoryRecord;
import javax.baja.history.BIHistory;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Cursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BHistoryDatabase extends BComponent {
  public BHistoryDatabase() {}
  public HistoryDatabaseConnection getDbConnection(Context cx) { return new Connection(); }

  /** Every history, in the order they were created. */
  public synchronized BIHistory[] getHistories() { return histories.values().toArray(new BIHistory[0]); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHistoryDatabase.class);

  private class Connection implements HistoryDatabaseConnection {
    public boolean exists(BHistoryId id) { return getHistory(id) != null; }

    public void createHistory(BHistoryConfig cfg) {
      synchronized (BHistoryDatabase.this) {
        if (histories.containsKey(cfg.getId())) throw new IllegalStateException("history exists: " + cfg.getId());
        histories.put(cfg.getId(), new BHistory(cfg));
      }
    }

    public void reconfigureHistory(BHistoryConfig cfg) { history(cfg.getId()).reconfigure(cfg); }

    public BIHistory getHistory(BHistoryId id) {
      synchronized (BHistoryDatabase.this) { return histories.get(id); }
    }

    public void append(BIHistory h, BHistoryRecord r) {
      try { history(h.getId()).append(r); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public BITable<BHistoryRecord> timeQuery(BIHistory h, BAbsTime start, BAbsTime end) { return history(h.getId()).timeQuery(start, end); }

    public Cursor<BHistoryRecord> scan(BIHistory h) { return history(h.getId()).timeQuery(null, null).cursor(); }

    public void renameHistory(BHistoryId id, String newName) {
      synchronized (BHistoryDatabase.this) {
        BHistoryId newId = BHistoryId.make(id.getDeviceName(), newName);
        if (histories.containsKey(newId)) throw new IllegalStateException("history exists: " + newId);
        BHistory h = history(id);
        histories.remove(id);
        h.rename(newId);
        histories.put(newId, h);
      }
    }

    public void deleteHistory(BHistoryId id) {
      synchronized (BHistoryDatabase.this) { histories.remove(id); }
    }

    public void close() {}

    private BHistory history(BHistoryId id) {
      BHistory h = (BHistory) getHistory(id);
      if (h == null) throw new IllegalArgumentException("no history " + id);
      return h;
    }
  }

  /**
   * Histories live only in this map, so they are gone when the process ends, unlike the real
   * history database, which keeps them on disk.
   */
  private final Map<BHistoryId, BHistory> histories = new LinkedHashMap<>();
}
