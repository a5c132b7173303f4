// Stand-in for the host API (javax.baja.rpc.NiagaraRpc): signatures only, bodies to be filled where a job reaches them.
package javax.baja.rpc;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) public @interface NiagaraRpc {
  Transport[] transports() default {};
  String permissions() default "";
}
