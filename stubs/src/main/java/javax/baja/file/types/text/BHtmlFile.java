// Stand-in for the host API (javax.baja.file.types.text.BHtmlFile): signatures only, bodies to be filled where a job reaches them.
package javax.baja.file.types.text;

import javax.baja.sys.BComponent;
import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.file.FilePath;
import javax.baja.file.FileSpace;

public class BHtmlFile extends BComponent implements BIFile {
  public BHtmlFile() {}
  public FileSpace getFileSpace() { return null; }
  public FilePath getFilePath() { return null; }
  public boolean isDirectory() { return false; }
  public java.io.OutputStream getOutputStream() throws java.io.IOException { return null; }
  public java.io.InputStream getInputStream() throws java.io.IOException { return null; }
  public BOrd getOrd() { return null; }
}
