// Stand-in for the host API (javax.baja.ui.BTextField): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

public class BTextField extends BWidget {
  public BTextField(String text, int columns) {}
  public String getText() { return null; }
  public void setText(String s) {}
  public void setEditable(boolean b) {}
}
