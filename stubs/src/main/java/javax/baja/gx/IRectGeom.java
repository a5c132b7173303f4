// Stand-in for the host API (javax.baja.gx.IRectGeom): signatures only, bodies to be filled where a job reaches them.
package javax.baja.gx;

public interface IRectGeom {
  double x();
  double y();
  double width();
  double height();
}
