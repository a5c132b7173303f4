// Stand-in for the host API (javax.baja.file.BFileSystem): the files on disk; "^a/b" and other relative
// paths lie under the running station's home folder, absolute paths are local paths, module:// paths
// are classpath resources (read-only).
package javax.baja.file;

import java.io.File;
import java.io.IOException;
import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;
import javax.baja.sys.Sys;

public class BFileSystem extends BComponent implements FileSpace {
  public BFileSystem() {}

  public File pathToLocalFile(FilePath p) {
    String b = p.getBody();
    if (b.startsWith("^")) return new File(home(), b.substring(1));
    File f = new File(b);
    return f.isAbsolute() ? f : new File(home(), b);
  }

  /** The file, or null if there is none. */
  public BIFile findFile(FilePath p) {
    if (p.getBody().startsWith("module://")) {
      try { return BFile.make(p, BOrd.make(p.getBody()).resolve().getResource()); }
      catch (UnresolvedException e) { return null; }
    }
    File f = pathToLocalFile(p);
    return f.exists() ? BFile.make(this, p, f) : null;
  }

  /** Creates the (empty) file and its missing folders. */
  public BIFile makeFile(FilePath p) throws IOException {
    File f = pathToLocalFile(p);
    f.getParentFile().mkdirs();
    if (!f.createNewFile() && !f.isFile()) throw new IOException("cannot create " + f);
    return BFile.make(this, p, f);
  }

  private static File home() {
    BStation st = Sys.getStation();
    if (st == null) throw new UnresolvedException("no station is running");
    return st.getHomeDir();
  }
}
