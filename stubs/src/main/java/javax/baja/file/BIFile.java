// Stand-in for the host API (javax.baja.file.BIFile): a file of a file space (see BFile).
package javax.baja.file;

import javax.baja.sys.BInterface;

public interface BIFile extends BInterface {
  FileSpace getFileSpace();
  FilePath getFilePath();
  boolean isDirectory();
  java.io.OutputStream getOutputStream() throws java.io.IOException;
  java.io.InputStream getInputStream() throws java.io.IOException;
}
