// Stand-in for the host API (javax.baja.gx.PathGeom): signatures only, bodies to be filled where a job reaches them.
package javax.baja.gx;

public class PathGeom {
  public PathGeom() {}
  public void moveTo(boolean abs, double x, double y) {}
  public void lineTo(boolean abs, double x, double y) {}
  public void closePath() {}
}
