// Stand-in for the host API (javax.baja.nre.annotations.AgentOn): the annotation as the modules write it; read at run time where the registry needs it.
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) public @interface AgentOn {
  String[] types();
  String requiredPermissions() default "";
  String app() default "";
  Preference defaultAgent() default Preference.NONE;
  enum Preference { NONE, PREFERRED }
}
