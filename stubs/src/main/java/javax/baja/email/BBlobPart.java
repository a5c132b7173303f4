// Stand-in for the host API (javax.baja.email.BBlobPart): a named attachment with its bytes and mime type.
package javax.baja.email;

import javax.baja.sys.BBlob;
import javax.baja.sys.BComplex;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBlobPart extends BComplex {
  public BBlobPart(String name, BBlob blob) { this.fileName = name; this.blob = blob; }
  public void setMimeType(String mime) { this.mimeType = mime; }
  public String getMimeType() { return mimeType; }
  public String getFileName() { return fileName; }
  public BBlob getBlob() { return blob; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBlobPart.class);

  private final String fileName;
  private final BBlob blob;
  private String mimeType = "application/octet-stream";
}
