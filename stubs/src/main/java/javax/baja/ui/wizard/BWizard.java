// Stand-in for the host API (javax.baja.ui.wizard.BWizard): runs a WizardModel headlessly. The person's
// part comes from a queue that tests fill (queue): each entry works on the wizard (edits the current
// step, presses next/back/finish/cancel); when the queue runs dry while the wizard is open, the person cancels.
package javax.baja.ui.wizard;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.function.Consumer;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;

public class BWizard extends BDialog {
  /** Buttons a step enables (WizardModel.update). */
  public static final int BACK = 1;
  public static final int NEXT = 2;
  public static final int FINISH = 4;

  public BWizard() {}
  private BWizard(BWidget owner, WizardModel model) {
    super(owner, model.getTitle(), true);
    this.model = model;
  }

  /** Opens the wizard on the model; returns FINISH, or BDialog.CANCEL when the person cancels. */
  public static int open(BWidget owner, WizardModel model) {
    BWizard w = new BWizard(owner, model);
    model.wizard = w;
    model.init();
    w.running = true;
    while (w.running) {
      Consumer<BWizard> person = PEOPLE.poll();
      if (person == null) w.cancel();
      else person.accept(w);
    }
    w.setContent(null);
    return w.result;
  }

  public void setNextAsDefault() {}

  // --- the person's buttons --------------------------------------------------------------------

  public void next() { if (running && (buttons & NEXT) != 0) model.next(); }
  public void back() { if (running && (buttons & BACK) != 0) model.back(); }
  public void finish() {
    if (running && (buttons & FINISH) != 0 && model.finish()) { result = FINISH; running = false; }
  }
  public void cancel() { result = CANCEL; running = false; }

  /** Queues the person's part for the next wizard step(s). */
  public static void queue(Consumer<BWizard> person) { PEOPLE.add(person); }
  public static void reset() { PEOPLE.clear(); }

  void show(BWidget content, int buttons) {
    setContent(content);
    this.buttons = buttons;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWizard.class);

  private static final Deque<Consumer<BWizard>> PEOPLE = new ConcurrentLinkedDeque<>();
  private WizardModel model;
  private int buttons;
  private boolean running;
  private int result = CANCEL;
}
