// Stand-in for the host API (javax.baja.util.IFuture): signatures only, bodies to be filled where a job reaches them.
package javax.baja.util;

public interface IFuture {
}
