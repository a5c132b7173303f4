// Stand-in for the host API (javax.baja.email.BEmail): signatures only, bodies to be filled where a job reaches them.
package javax.baja.email;

import javax.baja.sys.BComplex;

public class BEmail extends BComplex {
  public BEmail(BEmailAddress to, String subject, String body) {}
  public BEmail(BEmailAddressList to, String subject, String body) {}
  public BEmail(String to, String subject, String body) {}
  public void setCc(BEmailAddressList v) {}
  public void setBcc(BEmailAddressList v) {}
  public void setAttachments(BEmailPartList v) {}
}
