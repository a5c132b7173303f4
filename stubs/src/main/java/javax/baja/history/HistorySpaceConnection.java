// Stand-in for the host API (javax.baja.history.HistorySpaceConnection): reads records of a history by time.
package javax.baja.history;

import javax.baja.sys.BAbsTime;
import javax.baja.collection.BITable;

public interface HistorySpaceConnection extends AutoCloseable {
  /** The records with start <= timestamp <= end (a null bound is open), oldest first. */
  BITable<BHistoryRecord> timeQuery(BIHistory h, BAbsTime start, BAbsTime end);
  void close();
}
