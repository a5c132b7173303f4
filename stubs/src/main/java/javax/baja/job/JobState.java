// Stand-in for the host API (javax.baja.job.JobState): signatures only, bodies to be filled where a job reaches them.
package javax.baja.job;

public interface JobState {
  boolean isComplete();
}
