// Stand-in for the host API (javax.baja.file.types.text.BHtmlFile): an HTML file (see BFile).
package javax.baja.file.types.text;

import javax.baja.file.BFile;

public class BHtmlFile extends BFile {
  public BHtmlFile() {}
}
