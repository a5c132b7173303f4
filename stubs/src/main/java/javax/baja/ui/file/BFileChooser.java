// Stand-in for the host API (javax.baja.ui.file.BFileChooser): a headless file dialog; show() returns the
// file the person picks, taken from a queue that tests fill (queueAnswer); nothing queued: null (cancel).
package javax.baja.ui.file;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

import javax.baja.naming.BOrd;
import javax.baja.ui.BWidget;

public class BFileChooser {
  public BFileChooser() {}
  public static BFileChooser makeOpen(BWidget owner) { return new BFileChooser(); }
  public void setTitle(String title) {}
  public BOrd show() { return ANSWERS.poll(); }

  /** The file the person picks in the next chooser. */
  public static void queueAnswer(BOrd file) { ANSWERS.add(file); }
  public static void reset() { ANSWERS.clear(); }

  private static final Deque<BOrd> ANSWERS = new ConcurrentLinkedDeque<>();
}
