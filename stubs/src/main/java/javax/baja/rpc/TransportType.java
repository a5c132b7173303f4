// Stand-in for the host API (javax.baja.rpc.TransportType): signatures only, bodies to be filled where a job reaches them.
package javax.baja.rpc;

public enum TransportType {
 fox 
}
