// Stand-in for the host API (javax.baja.sys.BIService): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public interface BIService extends BInterface {
}
