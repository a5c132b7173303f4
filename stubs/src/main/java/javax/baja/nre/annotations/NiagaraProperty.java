// Stand-in for the host API (javax.baja.nre.annotations.NiagaraProperty): the annotation as the modules write it; read at run time where the registry needs it.
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Repeatable(NiagaraProperties.class) public @interface NiagaraProperty {
  String name();
  String type();
  String defaultValue();
  int flags() default 0;
  Facet[] facets() default {};
}
