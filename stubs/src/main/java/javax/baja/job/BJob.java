// Stand-in for the host API (javax.baja.job.BJob): signatures only, bodies to be filled where a job reaches them.
package javax.baja.job;

import javax.baja.sys.BComponent;
import javax.baja.naming.BOrd;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public abstract class BJob extends BComponent {
  public BJob() {}
  public static final Property jobState = null;
  public JobState getJobState() { return null; }
  public JobLog log() { return null; }
  public BString readLog() { return null; }
  public BOrd submit(Context cx) { return null; }
  public void progress(int percent) {}
  public void setProgress(int percent) {}
  public void success() {}
  public void failed(Throwable t) {}
  public void heartbeat() {}
  public void doRun(Context cx) throws Exception {}
  public void doCancel(Context cx) throws Exception {}
}
