// Stand-in for the host API (javax.baja.history.db.HistoryDatabaseConnection): signatures only, bodies to be filled where a job reaches them.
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
  BIHistory getHistory(BHistoryId id);
  void append(BIHistory h, BHistoryRecord r);
  Cursor<BHistoryRecord> scan(BIHistory h);
  void renameHistory(BHistoryId id, String newName);
  void deleteHistory(BHistoryId id);
  void close();
}
