// Stand-in for the host API (javax.baja.file.FilePath): a slash separated file path; "^" starts at the station home.
package javax.baja.file;

public class FilePath {
  public FilePath(String body) { this.body = body; }
  public FilePath merge(String s) { return merge(new FilePath(s)); }
  public FilePath merge(FilePath p) {
    if (p.body.startsWith("^") || p.body.startsWith("/") || p.body.contains("://")) return p;
    return new FilePath(body.isEmpty() || body.endsWith("/") || body.endsWith("^") ? body + p.body : body + "/" + p.body);
  }
  public String getBody() { return body; }
  public String toString() { return body; }

  private final String body;
}
