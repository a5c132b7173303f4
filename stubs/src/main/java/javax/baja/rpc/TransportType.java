// Stand-in for the host API (javax.baja.rpc.TransportType): marks a method callable remotely (no transport in the stand-in).
package javax.baja.rpc;

public enum TransportType {
 fox 
}
