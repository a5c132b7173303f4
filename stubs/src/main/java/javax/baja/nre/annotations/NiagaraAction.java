// Stand-in for the host API (javax.baja.nre.annotations.NiagaraAction): signatures only, bodies to be filled where a job reaches them.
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
