// Stand-in for the host API (javax.baja.sys.Sys): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;


public final class Sys {
  public Sys() {}
  public static Type loadType(Class<?> cls) { return null; }
  public static Type getType(String typeSpec) { return null; }
  public static BIService getService(Type t) { return null; }
  public static Auditor getAuditor() { return null; }
  public static LicenseManager getLicenseManager() { return null; }
}
