// Stand-in for the host API (javax.baja.control.BBooleanWritable): a writable boolean control point.
package javax.baja.control;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBooleanWritable extends BBooleanPoint {
  public BBooleanWritable() {}
  public static final Type TYPE = Sys.loadType(BBooleanWritable.class);
  public Type getType() { return TYPE; }
}
