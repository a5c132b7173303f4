// Stand-in for the host API (javax.baja.history.HistorySpaceConnection): signatures only, bodies to be filled where a job reaches them.
package javax.baja.history;

import javax.baja.sys.BAbsTime;
import javax.baja.collection.BITable;

public interface HistorySpaceConnection extends AutoCloseable {
  BITable<BHistoryRecord> timeQuery(BIHistory h, BAbsTime start, BAbsTime end);
  void close();
}
