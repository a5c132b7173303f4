// Stand-in for the host API (javax.baja.registry.TypeInfo): signatures only, bodies to be filled where a job reaches them.
package javax.baja.registry;

import javax.baja.sys.Type;

public interface TypeInfo {
  boolean is(Type t);
}
