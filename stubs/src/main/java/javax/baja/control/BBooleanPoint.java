// Stand-in for the host API (javax.baja.control.BBooleanPoint): a read-only boolean control point.
package javax.baja.control;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBooleanPoint extends BControlPoint {
  public BBooleanPoint() {}
  public static final Type TYPE = Sys.loadType(BBooleanPoint.class);
  public Type getType() { return TYPE; }
}
