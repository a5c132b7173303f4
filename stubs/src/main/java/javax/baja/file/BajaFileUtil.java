// Stand-in for the host API (javax.baja.file.BajaFileUtil): reads a file's text (UTF-8).
package javax.baja.file;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class BajaFileUtil {
  public BajaFileUtil() {}
  public static String readString(BIFile f) throws java.io.IOException {
    try (InputStream in = f.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
  }
}
