// Stand-in for the host API (javax.baja.file.FileScheme): the file: ord scheme; "file:^a/b", an absolute
// local path or "file:module://m/p" on its own, a relative name against the folder before it ("dir|file:x").
// A file that does not exist does not resolve.
package javax.baja.file;

import javax.baja.naming.OrdScheme;
import javax.baja.naming.OrdTarget;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

public class FileScheme implements OrdScheme {
  public FileScheme() {}

  public OrdTarget resolve(OrdTarget base, String body, Context cx) {
    FilePath path = new FilePath(body);
    if (base.get() instanceof BIFile dir && dir.isDirectory()) path = dir.getFilePath().merge(path);
    BIFile f = new BFileSystem().findFile(path);
    if (f == null) throw new UnresolvedException("file:" + path);
    return new OrdTarget(base, (BObject) f);
  }
}
