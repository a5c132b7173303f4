// Stand-in for the host API (javax.baja.sys.BajaModule): a module by name.
package javax.baja.sys;

import javax.baja.file.FilePath;

public interface BajaModule {
  String getModuleName();
  FilePath getRootFilePath();
}
