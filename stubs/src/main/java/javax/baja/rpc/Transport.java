// Stand-in for the host API (javax.baja.rpc.Transport): signatures only, bodies to be filled where a job reaches them.
package javax.baja.rpc;

public @interface Transport {
  TransportType type();
}
