/*
 * Drives BGuidedTourProfile in a started station holding a seven-step tour and checks the HTML and
 * script it writes. Page tests call writePage and read the bar. Command tests go through fire,
 * which posts guidedTourStep and optional field pairs to the GuideCommand event, or through
 * submit, which posts a choice from step 2's dialog. Step state is read back from the BStep
 * components, and the window position from the hideStart cookie.
 */
package com.norderio.guidedTour;

import static org.junit.jupiter.api.Assertions.*;

import com.tridium.hx.util.HxUtils;

import javax.baja.hx.BHxView;
import javax.baja.hx.HxOp;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The guided tour on the pages of its profile: the bar, the step dialog, the
 * options and the arrows.
 */
class GuidedTourTest
{
  private final BStation station = new BStation();
  private final BComponent tour = new BComponent();
  private BGuidedTourProfile profile;

  @BeforeEach
  void startStation()
  {
    // Steps s0..s6; s2 has three options: go on to s4 completing s3, exit, open an ord.
    for (int i = 0; i < 7; i++)
    {
      BStep step = new BStep();
      step.setStepName("s" + i);
      step.setInstructions("Open <b>" + i + "</b>");
      tour.add("step" + i, step);
    }
    BStep s2 = step(2);
    // Options are numbered in the order they are added: goOn is 0, leave is 1 and open is 2, the
    // numbers submit() posts.
    BStepOption next = option(s2, "goOn", "Go on & finish s3");
    next.setGotoStep("s4");
    // Choosing goOn marks s3 complete through this update, as the submit test checks.
    BStepUpdate update = new BStepUpdate();
    update.setStepName("s3");
    next.add("update", update);
    option(s2, "leave", "Leave").setExit(true);
    option(s2, "open", "Open tenants").setOrd(BOrd.make("station:|slot:/Tenants"));
    station.add("GuidedTour", tour);
    station.start();
    profile = new BGuidedTourProfile();
  }

  @AfterEach
  void stopStation()
  {
    station.stop();
  }

  @Test
  void pageShowsTheBarWithTheWindowOfSteps() throws Exception
  {
    step(0).setProgress(BStepProgress.complete);
    HxOp op = op();
    profile.writePage(op, new BHxView());
    String page = op.getHtmlWriter().toString();

    assertTrue(page.contains("id='page.guideSpan'"));
    assertTrue(page.contains("name='page.guidedTourStep'"));
    // With step 0 complete, step 1 shows as available and steps from 2 on show as not started.
    assertTrue(page.contains("id='page.stepSpan0' class='step-complete'"));
    assertTrue(page.contains("id='page.stepSpan1' class='step-available'"));
    assertTrue(page.contains("id='page.stepSpan2' class='step-notStarted'"));
    // the first step and the window of uiWidth (4) steps after it; the rest hidden
    for (int k = 0; k < 7; k++)
      assertEquals(k >= 5, page.contains("id='stepSpanSpacer" + k + "' style='display:none'"), "spacer " + k);
    // The window starts at the first step, so left shows only in its disabled form; steps 5 and 6
    // lie beyond the window, which enables right.
    assertTrue(page.contains("<span id='stepLeft' style='display:none'"));
    assertTrue(page.contains("<span id='stepLeftDisabled'>"));
    assertTrue(page.contains("<span id='stepRight' onclick=\"hx.setFormValue('page.guidedTourStep','right');hx.fireEvent('page','GuideCommand');\">"));
    assertTrue(page.contains("<span id='stepRightDisabled' style='display:none'"));
    // Each step link posts its index as guidedTourStep, the same field fire() sets, so clicking s3
    // is the same as fire("3").
    assertTrue(page.contains("onclick=\"hx.setFormValue('page.guidedTourStep','3');hx.fireEvent('page','GuideCommand');\">s3<"));
  }

  @Test
  void clickingAStepOpensItsDialogAndRecordsTheRestartStep() throws Exception
  {
    HxOp op = fire("2");
    String out = op.getHtmlWriter().toString();

    assertTrue(out.contains("Guided Tour"));
    assertTrue(out.contains("Open &lt;b&gt;2&lt;/b&gt;"));
    assertTrue(out.contains("<input type='radio' name='page.optionNumber' id='page.optionNumber0' value='0'"));
    // Exactly one option is checked, and it comes before option 1, so the first option is the
    // default.
    assertEquals(out.indexOf("checked"), out.lastIndexOf("checked"));
    assertTrue(out.indexOf("checked") < out.indexOf("optionNumber1"));
    assertTrue(out.contains("<label for='page.optionNumber0'>Go on &amp; finish s3</label>"));
    assertTrue(out.contains("id='page.optionNumber2' value='2'/>"));
    assertEquals(2, profile.getRestartStepNumber());
  }

  @Test
  void submittingAnOptionUpdatesProgressAndJumpsToItsStep() throws Exception
  {
    String out = submit("0").getHtmlWriter().toString();

    assertEquals(BStepProgress.complete, step(3).getProgress());
    // The submitted step itself moves to inProgress, not complete; only s3, named by the update,
    // becomes complete.
    assertEquals(BStepProgress.inProgress, step(2).getProgress());
    assertTrue(out.contains("document.getElementById('page.stepSpan3').className='step-complete';"));
    // The jump to s4 is a new GuideCommand with guidedTourStep 4, not a direct page change.
    assertTrue(out.contains("hx.setFormValue('page.guidedTourStep','4');hx.fireEvent('page','GuideCommand');"));
    assertFalse(profile.isGuidedTourComplete());
  }

  @Test
  void exitHidesTheTourForGood() throws Exception
  {
    String out = submit("1").getHtmlWriter().toString();
    assertTrue(out.contains("document.getElementById('page.guideSpan').style.display='none';"));
    assertTrue(profile.isGuidedTourComplete());

    HxOp next = op();
    profile.writePage(next, new BHxView());
    assertFalse(next.getHtmlWriter().toString().contains("guideSpan"));
  }

  @Test
  void anOptionWithAnOrdRedirects() throws Exception
  {
    String out = submit("2").getHtmlWriter().toString();
    // The redirect is the last thing written, since the text from 'window' to the end equals it
    // exactly.
    assertEquals("window.location.href='/ord?station:|slot:/Tenants';", out.substring(out.indexOf("window")));
  }

  @Test
  void arrowsScrollTheWindowAndKeepItInACookie() throws Exception
  {
    HxOp right = fire("right");
    String out = right.getHtmlWriter().toString();
    // Right moves the window start from 0 to 1: spacer 1 hides, spacer 5 shows, and the new start
    // goes into the hideStart cookie.
    assertTrue(out.startsWith("document.getElementById('stepSpanSpacer1').style.display='none';"
      + "document.getElementById('stepSpanSpacer5').style.display='';"));
    assertTrue(out.contains("document.getElementById('stepLeft').style.display='';"));
    assertEquals("1", HxUtils.getCookie("hideStart", right));

    // the next page keeps the window
    HxOp page = op();
    // The cookie is set by hand here, as the browser would send it back.
    HxUtils.addCookie("hideStart", "1", page);
    profile.writePage(page, new BHxView());
    assertTrue(page.getHtmlWriter().toString().contains("id='stepSpanSpacer1' style='display:none'"));
    assertFalse(page.getHtmlWriter().toString().contains("id='stepSpanSpacer5' style='display:none'"));

    HxOp left = fire("left");
    // No hideStart cookie is added to this op, so the window already starts at 0; left writes no
    // script and keeps the cookie at 0.
    assertEquals("", left.getHtmlWriter().toString());
    assertEquals("0", HxUtils.getCookie("hideStart", left));
  }

  private BStep step(int i)
  {
    return (BStep)tour.get("step" + i);
  }

  private static BStepOption option(BStep step, String name, String instructions)
  {
    BStepOption option = new BStepOption();
    option.setInstructions(instructions);
    step.add(name, option);
    return option;
  }

  private HxOp op()
  {
    // The op is named page, so scoped form names take the page. prefix that the assertions look
    // for.
    return new HxOp(profile, "page", BOrd.make("station:|slot:/").resolve());
  }

  /** The page fires the guide command with the guidedTourStep field and the other fields (name, value, ...) set. */
  private HxOp fire(String step, String... fields) throws Exception
  {
    HxOp op = op();
    op.setFormValue(op.scope("guidedTourStep"), step);
    for (int i = 0; i < fields.length; i += 2)
      op.setFormValue(op.scope(fields[i]), fields[i + 1]);
    profile.process(op, "GuideCommand");
    return op;
  }

  /** OK of step 2's dialog with an option chosen. */
  private HxOp submit(String option) throws Exception
  {
    // Without dialogSubmit, the same call only opens the dialog, as in the step click test.
    return fire("2", "optionNumber", option, "dialogSubmit", "true");
  }
}
