// Stand-in for the host API (javax.baja.nre.annotations.NiagaraTopic): signatures only, bodies to be filled where a job reaches them.
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) public @interface NiagaraTopic {
  String name();
  String eventType() default "";
}
