// Stand-in for the host API (javax.baja.file.BDirectory): signatures only, bodies to be filled where a job reaches them.
package javax.baja.file;

import javax.baja.sys.BComponent;
import javax.baja.naming.BOrd;

public class BDirectory extends BComponent implements BIFile {
  public BDirectory() {}
  public FilePath getFilePath() { return null; }
  public FileSpace getFileSpace() { return null; }
  public boolean isDirectory() { return false; }
  public java.io.OutputStream getOutputStream() throws java.io.IOException { return null; }
  public java.io.InputStream getInputStream() throws java.io.IOException { return null; }
  public BOrd getOrd() { return null; }
}
