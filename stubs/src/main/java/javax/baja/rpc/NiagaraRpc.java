// Stand-in for the host API (javax.baja.rpc.NiagaraRpc): marks a method callable remotely (no transport in the stand-in).
package javax.baja.rpc;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) public @interface NiagaraRpc {
  Transport[] transports() default {};
  String permissions() default "";
}
