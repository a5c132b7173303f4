// Stand-in for the host API (javax.baja.history.db.HistoryDatabaseConnection): creates, changes and reads the histories of a BHistoryDatabase.
package javax.baja.history.db;

import javax.baja.history.BHistoryConfig;
import javax.baja.history.BHistoryId;
import javax.baja.history.BHistoryRecord;
import javax.baja.history.BIHistory;
import javax.baja.sys.Cursor;
import javax.baja.history.HistorySpaceConnection;

public interface HistoryDatabaseConnection extends HistorySpaceConnection {
  boolean exists(BHistoryId id);
  void createHistory(BHistoryConfig cfg);
  void reconfigureHistory(BHistoryConfig cfg);
  /** The history with this id, or null. */
  BIHistory getHistory(BHistoryId id);
  void append(BIHistory h, BHistoryRecord r);
  /** Every record of the history, oldest first. */
  Cursor<BHistoryRecord> scan(BIHistory h);
  /** Gives the history the id (same device, new history name). */
  void renameHistory(BHistoryId id, String newName);
  void deleteHistory(BHistoryId id);
  void close();
}
