// Stand-in for the host API (javax.baja.rpc.Transport): marks a method callable remotely (no transport in the stand-in).
package javax.baja.rpc;

public @interface Transport {
  TransportType type();
}
