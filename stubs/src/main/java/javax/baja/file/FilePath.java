// Stand-in for the host API (javax.baja.file.FilePath): signatures only, bodies to be filled where a job reaches them.
package javax.baja.file;

public class FilePath {
  public FilePath(String body) {}
  public FilePath merge(String s) { return null; }
  public FilePath merge(FilePath p) { return null; }
  public String getBody() { return null; }
}
