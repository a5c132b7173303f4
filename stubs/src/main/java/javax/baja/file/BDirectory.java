// Stand-in for the host API (javax.baja.file.BDirectory): a folder on disk (see BFile).
package javax.baja.file;

public class BDirectory extends BFile {
  public BDirectory() {}
  public boolean isDirectory() { return true; }
}
