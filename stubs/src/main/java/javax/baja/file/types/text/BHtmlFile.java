// Stand-in for the host API (javax.baja.file.types.text.BHtmlFile): an HTML file; so far one read from a module resource (URL).
package javax.baja.file.types.text;

import javax.baja.sys.BComponent;
import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.file.FilePath;
import javax.baja.file.FileSpace;

public class BHtmlFile extends BComponent implements BIFile {
  public BHtmlFile() {}
  public BHtmlFile(FilePath path, java.net.URL url) { this.path = path; this.url = url; }
  public FileSpace getFileSpace() { return null; }
  public FilePath getFilePath() { return path; }
  public boolean isDirectory() { return false; }
  public java.io.OutputStream getOutputStream() throws java.io.IOException { return null; }
  public java.io.InputStream getInputStream() throws java.io.IOException { return url.openStream(); }
  public BOrd getOrd() { return null; }
  private FilePath path;
  private java.net.URL url;
}
