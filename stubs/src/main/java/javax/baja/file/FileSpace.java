// Stand-in for the host API (javax.baja.file.FileSpace): finds and makes files by path (see BFileSystem).
package javax.baja.file;

import javax.baja.file.BIFile;
import javax.baja.file.FilePath;

public interface FileSpace {
  BIFile makeFile(FilePath p) throws java.io.IOException;
  BIFile findFile(FilePath p);
}
