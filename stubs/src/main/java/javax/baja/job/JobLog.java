// Stand-in for the host API (javax.baja.job.JobLog): the items a job logs; encode()/decode() give the text form readLog() returns.
package javax.baja.job;

import java.util.ArrayList;
import java.util.List;

public class JobLog {
  public JobLog() {}

  /** Reads the form {@link #encode()} writes: one item a line, "kind\tmillis\tmessage" with \\, \n and \t escaped. */
  public static JobLog decode(String s) throws Exception {
    JobLog log = new JobLog();
    for (String line : s.split("\n")) {
      if (line.isEmpty()) continue;
      String[] f = line.split("\t", 3);
      if (f.length != 3) throw new Exception("not a job log line: " + line);
      log.items.add(new JobLogItem(f[0], Long.parseLong(f[1]), unescape(f[2])));
    }
    return log;
  }

  public synchronized String encode() {
    StringBuilder b = new StringBuilder();
    for (JobLogItem i : items) b.append(i.kind).append('\t').append(i.millis).append('\t').append(escape(i.text)).append('\n');
    return b.toString();
  }

  public synchronized JobLogItem[] getItems() { return items.toArray(new JobLogItem[0]); }
  public void success(String msg) { add(JobLogItem.SUCCESS, msg); }
  public void failed(String msg) { add(JobLogItem.FAILED, msg); }
  public void failed(String msg, Throwable t) { add(JobLogItem.FAILED, msg + (t == null ? "" : ": " + t)); }
  public void message(String msg) { add(JobLogItem.MESSAGE, msg); }

  private synchronized void add(String kind, String msg) { items.add(new JobLogItem(kind, System.currentTimeMillis(), String.valueOf(msg))); }

  private static String escape(String s) { return s.replace("\\", "\\\\").replace("\n", "\\n").replace("\t", "\\t"); }

  private static String unescape(String s) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '\\' && i + 1 < s.length()) {
        char n = s.charAt(++i);
        b.append(n == 'n' ? '\n' : n == 't' ? '\t' : n);
      }
      else b.append(c);
    }
    return b.toString();
  }

  private final List<JobLogItem> items = new ArrayList<>();
}
