// Stand-in for the host API (javax.baja.file.FileScheme): the file: ord scheme; so far only module resources (file:module://<module>/<path>.html), station files are the files owner's to add.
package javax.baja.file;

import java.net.URL;
import javax.baja.file.types.text.BHtmlFile;
import javax.baja.naming.OrdScheme;
import javax.baja.naming.OrdTarget;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.Context;

public class FileScheme implements OrdScheme {
  public FileScheme() {}

  public OrdTarget resolve(OrdTarget base, String body, Context cx) {
    URL url = body.startsWith("module://") ? FileScheme.class.getClassLoader().getResource(body.substring(9)) : null;
    if (url == null || !body.endsWith(".html")) throw new UnresolvedException("file:" + body);
    return new OrdTarget(base, new BHtmlFile(new FilePath(body), url));
  }
}
