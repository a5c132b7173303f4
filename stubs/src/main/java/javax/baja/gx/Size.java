// Stand-in for the host API (javax.baja.gx.Size): signatures only, bodies to be filled where a job reaches them.
package javax.baja.gx;

public class Size {
  public Size(double w, double h) {}
  public double width;
  public double height;
}
