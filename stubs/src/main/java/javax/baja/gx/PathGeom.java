// Stand-in for the host API (javax.baja.gx.PathGeom): path calls, kept by nobody (nothing is painted).
package javax.baja.gx;

public class PathGeom {
  public PathGeom() {}
  public void moveTo(boolean abs, double x, double y) {}
  public void lineTo(boolean abs, double x, double y) {}
  public void closePath() {}
}
