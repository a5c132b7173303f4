// Stand-in for the host API (javax.baja.registry.TypeInfo): what the registry knows of a type; Type implements it.
package javax.baja.registry;

import javax.baja.sys.Type;

public interface TypeInfo {
  boolean is(Type t);
}
