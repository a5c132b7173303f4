// Stand-in for the host API (javax.baja.file.BFileSystem): signatures only, bodies to be filled where a job reaches them.
package javax.baja.file;

import javax.baja.sys.BComponent;

public class BFileSystem extends BComponent implements FileSpace {
  public BFileSystem() {}
  public java.io.File pathToLocalFile(FilePath p) { return null; }
  public BIFile findFile(FilePath p) { return null; }
  public BIFile makeFile(FilePath p) throws java.io.IOException { return null; }
}
