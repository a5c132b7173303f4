// Stand-in for the host API (javax.baja.ui.BDialog): a headless dialog. What it shows is kept (getLast*),
// and the answer of the person at the screen comes from a queue that tests fill (queueAnswer); with
// nothing queued the person cancels (confirm: says no).
package javax.baja.ui;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.function.Consumer;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDialog extends BWidget {
  public static final int OK = 1;
  public static final int CANCEL = 2;
  public static final int YES = 4;
  public static final int NO = 8;

  public BDialog() {}
  public BDialog(BWidget owner, String title, boolean modal) { this.owner = owner; this.title = title; }

  public void setTitle(String t) { title = t; }
  public void setModal(boolean b) {}
  public void setContent(BWidget w) { putSlotWidget("content", w); }
  public BWidget getContent() { return getSlotWidget("content"); }
  public void setPreferredSize(double w, double h) { prefW = w; prefH = h; }
  public void setScreenBounds(double x, double y, double w, double h) { setBounds(x, y, w, h); }
  public void setScreenSizeToPreferredSize() { setBounds(getX(), getY(), prefW, prefH); }

  /** Shows the dialog: it becomes the last one shown; a queued person's part is run on it. */
  public void open() {
    last = this;
    answer(getContent());
  }
  public void close() {}

  /** Shows content with the given buttons and returns the button the person presses (queued; else CANCEL). */
  public static int open(BWidget owner, String title, BWidget content, int buttons) {
    BDialog d = new BDialog(owner, title, true);
    if (content != null && content.getParent() == null) d.setContent(content);
    d.shown = content;
    last = d;
    int button = answer(content);
    if (d.getContent() != null) d.setContent(null);
    return button;
  }

  public static void error(BWidget owner, String msg) { lastMessage = msg; lastError = msg; }

  /** Asks a yes/no question; the queued answer, else NO. */
  public static int confirm(BWidget owner, String msg) {
    lastMessage = msg;
    Answer a = ANSWERS.poll();
    return a != null ? a.button : NO;
  }

  /** The next queued answer: its person works on the content, and its button is returned (none queued: CANCEL). */
  private static int answer(BWidget content) {
    Answer a = ANSWERS.poll();
    if (a == null) return CANCEL;
    if (a.person != null) a.person.accept(content);
    return a.button;
  }

  // --- for tests: the person at the screen ---------------------------------------------------

  /** The next dialog is answered with this button (OK, CANCEL, YES, NO). */
  public static void queueAnswer(int button) { ANSWERS.add(new Answer(null, button)); }
  /** The next dialog: the person first works on its content (e.g. fills editors), then presses button. */
  public static void queueAnswer(Consumer<BWidget> person, int button) { ANSWERS.add(new Answer(person, button)); }
  /** Forgets queued answers and what was shown. */
  public static void reset() { ANSWERS.clear(); last = null; lastMessage = null; lastError = null; }
  public static BDialog getLastDialog() { return last; }
  /** The content of the last dialog shown (static open or instance open). */
  public static BWidget getLastContent() { BDialog d = last; return d == null ? null : d.shown != null ? d.shown : d.getContent(); }
  public static String getLastTitle() { BDialog d = last; return d == null ? null : d.title; }
  /** The message of the last error or confirm dialog. */
  public static String getLastMessage() { return lastMessage; }
  public static String getLastError() { return lastError; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDialog.class);

  private record Answer(Consumer<BWidget> person, int button) {}
  private static final Deque<Answer> ANSWERS = new ConcurrentLinkedDeque<>();
  private static volatile BDialog last;
  private static volatile String lastMessage;
  private static volatile String lastError;

  BWidget owner;
  private String title;
  private BWidget shown;
  private double prefW, prefH;
}
