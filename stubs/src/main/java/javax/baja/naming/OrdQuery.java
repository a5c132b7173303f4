// Stand-in for the host API (javax.baja.naming.OrdQuery): one "scheme:body" part of an ord.
package javax.baja.naming;

public interface OrdQuery {
  String getScheme();
  String getBody();
}
