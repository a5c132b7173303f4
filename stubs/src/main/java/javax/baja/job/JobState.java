// Stand-in for the host API (javax.baja.job.JobState): the states of a job.
package javax.baja.job;

public enum JobState {
  unknown, running, canceling, canceled, success, failed;

  /** True once the job has ended (success, failed or canceled). */
  public boolean isComplete() { return this == success || this == failed || this == canceled; }
}
