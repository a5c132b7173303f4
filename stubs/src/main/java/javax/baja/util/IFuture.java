// Stand-in for the host API (javax.baja.util.IFuture): the result handle of a posted action (nothing reads it here).
package javax.baja.util;

public interface IFuture {
}
