// Stand-in for the host API (javax.baja.file.BajaFileUtil): signatures only, bodies to be filled where a job reaches them.
package javax.baja.file;

public class BajaFileUtil {
  public BajaFileUtil() {}
  public static String readString(BIFile f) throws java.io.IOException { return null; }
}
