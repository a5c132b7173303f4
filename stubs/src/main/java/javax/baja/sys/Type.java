// Stand-in for the host API (javax.baja.sys.Type): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.util.BTypeSpec;

public abstract class Type {
  public Type() {}
  public String getTypeName() { return null; }
  public String getModuleName() { return null; }
  public BajaModule getModule() { return null; }
  public String getDisplayName(Context cx) { return null; }
  public boolean is(Type t) { return false; }
  public BObject getInstance() { return null; }
  public BTypeSpec getTypeSpec() { return null; }
  public boolean isAbstract() { return false; }
  public boolean isInterface() { return false; }
}
