// Stand-in for the host API (javax.baja.driver.ui.point.PointModel): the point manager's model; rows are control points, new points get the device ext's proxy ext.
package javax.baja.driver.ui.point;

import java.util.List;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

public class PointModel extends MgrModel {
  public PointModel(BPointManager mgr) { super(mgr); }

  public Type[] getIncludeTypes() { return new Type[] { BControlPoint.TYPE }; }

  /** Adds the boolean point type, and the writable one when asked. */
  protected void addBooleanPointTypes(List<MgrTypeInfo> list, boolean writable) {
    list.add(new PointTypeInfo(BBooleanPoint.TYPE));
    if (writable) list.add(new PointTypeInfo(BBooleanWritable.TYPE));
  }

  /** A point type whose new points get the proxy ext of the points extension the manager shows. */
  private final class PointTypeInfo extends MgrTypeInfo {
    PointTypeInfo(Type type) { this.type = type; }
    public Type getType() { return type; }

    public BComponent newInstance() throws Exception {
      BControlPoint point = (BControlPoint) super.newInstance();
      BComplex c = (BComplex) getManager().getCurrentValue();
      while (c != null && !(c instanceof BPointDeviceExt)) c = c.getParent();
      if (c != null) point.setProxyExt((BProxyExt) ((BPointDeviceExt) c).getProxyExtType().getInstance());
      return point;
    }

    private final Type type;
  }
}
