// Stand-in for the host API (javax.baja.email.BEmailService): sends e-mail over SMTP (angus-mail) to the
// host and port of its settings, this machine by default.
package javax.baja.email;

import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;
import java.util.Properties;
import javax.baja.sys.BAbstractService;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BEmailService extends BAbstractService {
  public static final Property smtpHost = newProperty(0, "localhost", null);
  public static final Property smtpPort = newProperty(0, 25, null);
  public static final Property fromAddress = newProperty(0, "station@localhost", null);

  public BEmailService() {}
  public static final Type TYPE = Sys.loadType(BEmailService.class);
  public Type getType() { return TYPE; }

  public void send(BEmail email) throws Exception {
    Properties props = new Properties();
    props.put("mail.smtp.host", getString(smtpHost));
    props.put("mail.smtp.port", String.valueOf(getInt(smtpPort)));
    Session session = Session.getInstance(props);
    MimeMessage msg = new MimeMessage(session);
    msg.setFrom(new InternetAddress(getString(fromAddress)));
    msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(email.getTo().toString()));
    msg.setRecipients(Message.RecipientType.CC, InternetAddress.parse(email.getCc().toString()));
    msg.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(email.getBcc().toString()));
    msg.setSubject(email.getSubject());
    MimeMultipart multipart = new MimeMultipart();
    MimeBodyPart text = new MimeBodyPart();
    text.setText(email.getBody());
    multipart.addBodyPart(text);
    for (BBlobPart part : email.getAttachments().getParts()) {
      MimeBodyPart att = new MimeBodyPart();
      att.setDataHandler(new jakarta.activation.DataHandler(new ByteArrayDataSource(part.getBlob().copyBytes(), part.getMimeType())));
      att.setFileName(part.getFileName());
      multipart.addBodyPart(att);
    }
    msg.setContent(multipart);
    Transport.send(msg);
  }
}
