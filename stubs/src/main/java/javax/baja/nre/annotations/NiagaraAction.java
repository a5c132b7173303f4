// Stand-in for the host API (javax.baja.nre.annotations.NiagaraAction): the annotation as the modules write it; read at run time where the registry needs it.
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) public @interface NiagaraAction {
  String name();
  String returnType() default "";
  String parameterType() default "";
  String defaultValue() default "";
  int flags() default 0;
  Facet[] facets() default {};
}
