// Stand-in for the host API (javax.baja.nre.annotations.NiagaraProperty): signatures only, bodies to be filled where a job reaches them.
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Repeatable(NiagaraProperties.class) public @interface NiagaraProperty {
  String name();
  String type();
  String defaultValue();
  int flags() default 0;
  Facet[] facets() default {};
}
