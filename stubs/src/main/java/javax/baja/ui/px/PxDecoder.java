// Stand-in for the host API (javax.baja.ui.px.PxDecoder): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.px;

import javax.baja.file.BIFile;
import javax.baja.ui.BWidget;

public class PxDecoder {
  public PxDecoder(BIFile file) throws Exception {}
  public BWidget decodeDocument() throws Exception { return null; }
}
