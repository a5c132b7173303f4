// Stand-in for the host API (javax.baja.sys.BajaModule): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.file.FilePath;

public interface BajaModule {
  String getModuleName();
  FilePath getRootFilePath();
}
