// Stand-in for the host API (javax.baja.gx.Graphics): drawing calls; nothing is ever painted here.
package javax.baja.gx;

public abstract class Graphics {
  public Graphics() {}
  public void setBrush(BColor c) {}
  public void setBrush(BBrush b) {}
  public void setFont(BFont f) {}
  public void fill(PathGeom g) {}
  public void fillRect(double x, double y, double w, double h) {}
  public void strokeLine(double x1, double y1, double x2, double y2) {}
  public void drawImage(BImage img, double x, double y) {}
  public void drawString(String s, double x, double y) {}
}
