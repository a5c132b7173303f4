// Stand-in for the host API (javax.baja.naming.OrdQuery): signatures only, bodies to be filled where a job reaches them.
package javax.baja.naming;

public interface OrdQuery {
  String getScheme();
  String getBody();
}
