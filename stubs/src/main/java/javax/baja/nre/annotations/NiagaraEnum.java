// Stand-in for the host API (javax.baja.nre.annotations.NiagaraEnum): the annotation as the modules write it; read at run time where the registry needs it.
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) public @interface NiagaraEnum {
  Range[] range();
}
