// Stand-in for the host API (javax.baja.job.JobCancelException): thrown or passed to failed() when a job is canceled.
package javax.baja.job;

public class JobCancelException extends RuntimeException {
  public JobCancelException() { super("job canceled"); }
}
