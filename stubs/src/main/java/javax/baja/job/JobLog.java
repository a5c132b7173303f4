// Stand-in for the host API (javax.baja.job.JobLog): signatures only, bodies to be filled where a job reaches them.
package javax.baja.job;

public class JobLog {
  public JobLog() {}
  public static JobLog decode(String s) throws Exception { return null; }
  public JobLogItem[] getItems() { return null; }
  public void success(String msg) {}
  public void failed(String msg) {}
  public void failed(String msg, Throwable t) {}
  public void message(String msg) {}
}
