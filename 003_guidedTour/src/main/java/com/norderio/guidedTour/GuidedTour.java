package com.norderio.guidedTour;

import com.tridium.hx.util.HxUtils;

import javax.baja.hx.Command;
import javax.baja.hx.HxOp;
import javax.baja.io.HtmlWriter;
import javax.baja.sys.BComponent;
import javax.baja.util.Lexicon;

/**
 * A guided tour: the BStep children of a component, in slot order, and the
 * bar that shows them on a page.
 *
 * The bar always shows the first step, followed by a window of uiWidth steps
 * that the arrows scroll. Each step k is wrapped in the span stepSpanSpacer{k};
 * while the window starts at iHide, the spacers 1..iHide and those after
 * iHide + uiWidth are hidden. This is the model GuideCommand.move() repaints.
 */
public class GuidedTour
{
  /** The lexicon of the guidedTour module. */
  public final Lexicon lex = Lexicon.make("guidedTour");

  /** Number of steps in the scrolling window. */
  public int uiWidth = 4;

  private final BComponent steps;

  /**
   * @param steps the component whose BStep children are the tour.
   */
  public GuidedTour(BComponent steps)
  {
    this.steps = steps;
  }

  public int getStepLength()
  {
    return steps.getChildren(BStep.class).length;
  }

  public BStep getStep(int index)
  {
    return steps.getChildren(BStep.class)[index];
  }

  /**
   * Write the tour bar. The window start comes from the hideStart cookie.
   * @param command the command the step links and arrows fire.
   */
  public void write(HxOp op, Command command)
    throws Exception
  {
    HtmlWriter out = op.getHtmlWriter();
    BStep[] all = steps.getChildren(BStep.class);
    int n = all.length;
    String hideStart = HxUtils.getCookie("hideStart", op);
    int iHide = Math.max(0, Math.min(hideStart == null ? 0 : Integer.parseInt(hideStart), n - uiWidth - 1));
    boolean canRight = iHide + uiWidth + 1 < n;

    out.w("<span class='guidedTour'").attr("id", op.scope("guideSpan")).w(">");
    out.w("<input type='hidden'").attr("id", op.scope("guidedTourStep"))
       .attr("name", op.scope("guidedTourStep")).attr("value", "").w("/>");
    arrow(out, "stepLeft", iHide > 0, fire(op, command, "left"), "&lt;");
    arrow(out, "stepLeftDisabled", iHide == 0, null, "&lt;");

    // The first not started step before any step in progress is the one to take next.
    boolean found = false;
    for (int k = 0; k < n; k++)
    {
      BStep step = all[k];
      String cls = step.getProgress().getTag();
      if (step.getProgress().equals(BStepProgress.inProgress))
        found = true;
      else if (!found && step.getProgress().equals(BStepProgress.notStarted))
      {
        cls = "available";
        found = true;
      }
      boolean shown = k == 0 || (k > iHide && k <= iHide + uiWidth);
      out.w("<span").attr("id", "stepSpanSpacer" + k);
      if (!shown) out.attr("style", "display:none");
      out.w("><span").attr("id", op.scope("stepSpan" + k)).attr("class", "step-" + cls);
      out.w(" onclick=\"").w(fire(op, command, "" + k)).w("\">");
      out.safe(step.getStepName()).w("</span></span>");
    }

    arrow(out, "stepRight", canRight, fire(op, command, "right"), "&gt;");
    arrow(out, "stepRightDisabled", !canRight, null, "&gt;");
    out.w("</span>");
  }

  private static void arrow(HtmlWriter out, String id, boolean shown, String onclick, String text)
  {
    out.w("<span").attr("id", id);
    if (!shown) out.attr("style", "display:none");
    if (onclick != null) out.w(" onclick=\"").w(onclick).w("\"");
    out.w(">").w(text).w("</span>");
  }

  /** Script that sets the guidedTourStep field and fires the command. */
  private static String fire(HxOp op, Command command, String value)
  {
    return "hx.setFormValue('" + op.scope("guidedTourStep") + "','" + value + "');"
      + "hx.fireEvent('" + op.getPath() + "','" + command.getId() + "');";
  }
}
