// Stand-in for the host API (javax.baja.job.JobLogItem): signatures only, bodies to be filled where a job reaches them.
package javax.baja.job;

public class JobLogItem {
  public JobLogItem() {}
}
