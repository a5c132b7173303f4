// Stand-in for the host API (javax.baja.email.BEmailPartList): the attachments of an e-mail, in order.
package javax.baja.email;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BComplex;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BEmailPartList extends BComplex {
  public BEmailPartList() {}
  public void add(String name, BBlobPart part) { parts.add(part); }
  public List<BBlobPart> getParts() { return parts; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEmailPartList.class);

  private final List<BBlobPart> parts = new ArrayList<>();
}
