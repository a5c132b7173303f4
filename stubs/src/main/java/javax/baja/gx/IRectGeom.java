// Stand-in for the host API (javax.baja.gx.IRectGeom): a rectangle.
package javax.baja.gx;

public interface IRectGeom {
  double x();
  double y();
  double width();
  double height();
}
