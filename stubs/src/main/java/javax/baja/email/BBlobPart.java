// Stand-in for the host API (javax.baja.email.BBlobPart): signatures only, bodies to be filled where a job reaches them.
package javax.baja.email;

import javax.baja.sys.BBlob;
import javax.baja.sys.BComplex;

public class BBlobPart extends BComplex {
  public BBlobPart(String name, BBlob blob) {}
  public void setMimeType(String mime) {}
}
