// Stand-in for the host API (javax.baja.sys.Type): a class with its module and type name ("module:Name").
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import javax.baja.nre.annotations.NiagaraSingleton;
import javax.baja.nre.util.TextUtil;
import javax.baja.registry.TypeInfo;
import javax.baja.util.BTypeSpec;
import javax.baja.util.Lexicon;

public class Type implements TypeInfo {
  Type(Class<?> cls) {
    this.cls = cls;
    this.typeName = Sys.typeName(cls.getSimpleName());
  }

  /** The Java class of this type. */
  public Class<?> getTypeClass() { return cls; }
  public String getTypeName() { return typeName; }
  public String getModuleName() { return Sys.moduleOf(cls); }
  public BajaModule getModule() { return Sys.getModule(getModuleName()); }

  public String getDisplayName(Context cx) {
    return Lexicon.make(getModuleName()).get(typeName + ".displayName", TextUtil.toFriendly(typeName));
  }

  public boolean is(Type t) { return t != null && t.cls.isAssignableFrom(cls); }

  /** A new instance from the public no-arg constructor, the INSTANCE of a singleton type or the DEFAULT of an enum. */
  public BObject getInstance() {
    try {
      boolean single = cls.isAnnotationPresent(NiagaraSingleton.class);
      if (single || BFrozenEnum.class.isAssignableFrom(cls)) {
        Field f = cls.getDeclaredField(single ? "INSTANCE" : "DEFAULT");
        f.setAccessible(true);
        return (BObject) f.get(null);
      }
      var ctor = cls.getDeclaredConstructor();
      ctor.setAccessible(true);
      return (BObject) ctor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot make an instance of " + this, e);
    }
  }

  public BTypeSpec getTypeSpec() { return BTypeSpec.make(this); }
  public boolean isAbstract() { return Modifier.isAbstract(cls.getModifiers()) && !cls.isInterface(); }
  public boolean isInterface() { return cls.isInterface(); }
  public String toString() { return getModuleName() + ":" + typeName; }

  private final Class<?> cls;
  private final String typeName;
}
