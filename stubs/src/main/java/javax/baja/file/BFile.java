// Stand-in for the host API (javax.baja.file.BFile): a plain file: one on disk under a file space, or a
// read-only resource (a module file); make(...) gives a BDirectory for a folder and a BHtmlFile for *.html.
package javax.baja.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import javax.baja.file.types.text.BHtmlFile;
import javax.baja.sys.BComponent;

public class BFile extends BComponent implements BIFile {
  public BFile() {}

  /** The file object for a file on disk. */
  public static BFile make(FileSpace space, FilePath path, File local) {
    BFile f = local.isDirectory() ? new BDirectory() : local.getName().endsWith(".html") ? new BHtmlFile() : new BFile();
    f.space = space;
    f.path = path;
    f.local = local;
    return f;
  }

  /** A read-only file for a resource; the path may be null (a module: ord). */
  public static BFile make(FilePath path, URL url) {
    BFile f = url.getPath().endsWith(".html") ? new BHtmlFile() : new BFile();
    f.path = path;
    f.url = url;
    return f;
  }

  public FileSpace getFileSpace() { return space; }
  public FilePath getFilePath() { return path; }
  public boolean isDirectory() { return false; }
  public InputStream getInputStream() throws IOException { return url != null ? url.openStream() : new FileInputStream(local); }
  public OutputStream getOutputStream() throws IOException {
    if (local == null) throw new IOException(url + " is read-only");
    return new FileOutputStream(local);
  }
  public String toString() { return String.valueOf(path != null ? path : url); }

  private FileSpace space;
  private FilePath path;
  private File local;
  private URL url;
}
