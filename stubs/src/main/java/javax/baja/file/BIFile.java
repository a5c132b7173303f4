// Stand-in for the host API (javax.baja.file.BIFile): signatures only, bodies to be filled where a job reaches them.
package javax.baja.file;

import javax.baja.sys.BInterface;
import javax.baja.naming.BOrd;

public interface BIFile extends BInterface {
  FileSpace getFileSpace();
  FilePath getFilePath();
  boolean isDirectory();
  java.io.OutputStream getOutputStream() throws java.io.IOException;
  java.io.InputStream getInputStream() throws java.io.IOException;
  BOrd getOrd();
}
