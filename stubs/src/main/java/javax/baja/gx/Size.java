// Stand-in for the host API (javax.baja.gx.Size): a mutable width/height pair.
package javax.baja.gx;

public class Size {
  public Size(double w, double h) { width = w; height = h; }
  public double width;
  public double height;
}
