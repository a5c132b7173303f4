// Stand-in for the host API (javax.baja.job.BJob): a job with a state, a progress and a log, run by the BJobService.
package javax.baja.job;

import javax.baja.sys.BComponent;
import javax.baja.naming.BOrd;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BJob extends BComponent {
  public BJob() {}
  /** The {@link JobState} name. */
  public static final Property jobState = newProperty(1 | 2, JobState.unknown.name(), null);
  /** Percent done. */
  public static final Property progress = newProperty(1 | 2, 0, null);

  public JobState getJobState() { return JobState.valueOf(getString(jobState)); }
  public JobLog log() { return log; }
  /** The log in the text form {@link JobLog#decode} reads. */
  public BString readLog() { return BString.make(log.encode()); }
  /** Submits this job to the station's job service. */
  public BOrd submit(Context cx) { return ((BJobService) Sys.getService(BJobService.TYPE)).submit(this, cx); }
  public void progress(int percent) { setProgress(percent); }
  public void setProgress(int percent) { setInt(progress, percent, null); }
  public int getProgress() { return getInt(progress); }
  public void success() { setString(jobState, JobState.success.name(), null); }
  /** Ends the job failed; a cause is added to the log. */
  public void failed(Throwable t) {
    if (t != null) log.failed(String.valueOf(t.getMessage()));
    setString(jobState, JobState.failed.name(), null);
  }
  public void heartbeat() {}
  /** The work of the job; it ends the job with success() or failed(), now or later. */
  public void doRun(Context cx) throws Exception {}
  public void doCancel(Context cx) throws Exception {}

  void running() { setString(jobState, JobState.running.name(), null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BJob.class);

  private final JobLog log = new JobLog();
}
