// Stand-in for the host API (javax.baja.email.BEmail): an e-mail message to send through BEmailService.
package javax.baja.email;

import javax.baja.sys.BComplex;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BEmail extends BComplex {
  public BEmail(BEmailAddress to, String subject, String body) { this(BEmailAddressList.make(to), subject, body); }
  public BEmail(BEmailAddressList to, String subject, String body) { this.to = to; this.subject = subject; this.body = body; }
  public BEmail(String to, String subject, String body) { this(BEmailAddressList.make(to), subject, body); }
  public void setCc(BEmailAddressList v) { cc = v; }
  public void setBcc(BEmailAddressList v) { bcc = v; }
  public void setAttachments(BEmailPartList v) { attachments = v; }
  public BEmailAddressList getTo() { return to; }
  public BEmailAddressList getCc() { return cc; }
  public BEmailAddressList getBcc() { return bcc; }
  public String getSubject() { return subject; }
  public String getBody() { return body; }
  public BEmailPartList getAttachments() { return attachments; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEmail.class);

  private final BEmailAddressList to;
  private final String subject;
  private final String body;
  private BEmailAddressList cc = BEmailAddressList.NULL;
  private BEmailAddressList bcc = BEmailAddressList.NULL;
  private BEmailPartList attachments = new BEmailPartList();
}
