// Stand-in for the host API (javax.baja.job.JobLogItem): one line of a job log (kind, time, message).
package javax.baja.job;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class JobLogItem {
  public JobLogItem() { this(MESSAGE, 0, ""); }
  JobLogItem(String kind, long millis, String text) { this.kind = kind; this.millis = millis; this.text = text; }

  public static final String SUCCESS = "success", FAILED = "failed", MESSAGE = "message";

  /** "yyyy-MM-dd HH:mm:ss kind: message". */
  public String toString() {
    return FORMAT.format(Instant.ofEpochMilli(millis)) + " " + kind + ": " + text;
  }

  private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
  final String kind;
  final long millis;
  final String text;
}
