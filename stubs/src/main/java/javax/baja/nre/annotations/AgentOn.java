// Stand-in for the host API (javax.baja.nre.annotations.AgentOn): signatures only, bodies to be filled where a job reaches them.
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) public @interface AgentOn {
  String[] types();
  String requiredPermissions() default "";
  String app() default "";
  Preference defaultAgent() default Preference.NONE;
  enum Preference { NONE, PREFERRED }
}
