// Stand-in for the host API (javax.baja.job.JobCancelException): signatures only, bodies to be filled where a job reaches them.
package javax.baja.job;

public class JobCancelException extends RuntimeException {
  public JobCancelException() {}
}
