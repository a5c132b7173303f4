package com.norderio.guidedTour;

import com.tridium.hx.util.HxUtils;

import javax.baja.hx.BHxProfile;
import javax.baja.hx.BHxView;
import javax.baja.hx.Command;
import javax.baja.hx.Dialog;
import javax.baja.hx.HxOp;
import javax.baja.io.HtmlWriter;
import javax.baja.naming.BOrd;

/**
 * Handle the guided tour UI.
 */
public class GuideCommand extends Command
{

  private GuidedTourDialog dialog;
  private GuidedTour guidedTour;

  public GuideCommand(BHxView view, GuidedTour guidedTour)
  {
    super(view);
    this.guidedTour = guidedTour;
    this.dialog = new GuidedTourDialog(guidedTour.lex.getText("guidedTour.dialogLabel"), this);
  }

  /**
   * Scroll using the left and right buttons on the guided tour.
   * @param stepNumber The number of step to start. Or it will be an indication
   *        of the direction to scroll.
   * @param iHide which item is to be hidden on the left.
   * @param op operation from which to get HTMl writer.
   * @return the new index that should be at the start of the list of
   *         items to display. (or hide).
   */
  public int move( String stepNumber, int iHide, HxOp op )
  throws Exception
  {
    // The value is a scroll direction: "left", "right", or "right" plus a count such as "right3".
    // A "left" at index 0, or a "right" whose window already shows the last step, changes nothing
    // and returns iHide unchanged.
    HtmlWriter out = op.getHtmlWriter();
    int uiWidth = guidedTour.uiWidth;

    if( stepNumber.equals("left") && iHide > 0 )
    {
      //hide the appropriate step on the end
      out.w("document.getElementById('stepSpanSpacer").w(iHide).w("')");
      out.w(".style.display='';");
      out.w("document.getElementById('stepSpanSpacer").w(iHide + uiWidth).w("')");
      out.w(".style.display='none';");

      //if we were on the last step, we need to re-enable the right button
      if( iHide + uiWidth + 1 == guidedTour.getStepLength() )
      {
        out.w("document.getElementById('stepRight')");
        out.w(".style.display='';");
        out.w("document.getElementById('stepRightDisabled')");
        out.w(".style.display='none';");
      }

      //if we are now on the first item, disable the left button
      if( iHide == 1 )
      {
        out.w("document.getElementById('stepLeft')");
        out.w(".style.display='none';");
        out.w("document.getElementById('stepLeftDisabled')");
        out.w(".style.display='';");
      }

      iHide--;
    }

    // The last visible step is iHide + uiWidth, so a right move needs at least one step beyond it.
    // For example, with 10 steps and uiWidth 4, the move is allowed only while iHide is below 5.
    if( stepNumber.indexOf("right") == 0  && iHide + uiWidth + 1 < guidedTour.getStepLength() )
    {
      //show the appropriate step on the end
      out.w("document.getElementById('stepSpanSpacer").w(iHide +1).w("')");
      out.w(".style.display='none';");
      out.w("document.getElementById('stepSpanSpacer").w(iHide + uiWidth + 1).w("')");
      out.w(".style.display='';");

      //if we are now on the last step, disable the right button
      if( iHide + uiWidth + 2 == guidedTour.getStepLength() )
      {
        out.w("document.getElementById('stepRight')");
        out.w(".style.display='none';");
        out.w("document.getElementById('stepRightDisabled')");
        out.w(".style.display='';");
      }

      //if we were on the first item, enable the left button
      if( iHide == 0 )
      {
        out.w("document.getElementById('stepLeft')");
        out.w(".style.display='';");
        out.w("document.getElementById('stepLeftDisabled')");
        out.w(".style.display='none';");
      }

      iHide++;

      //repaint until it reaches the desired panel
      //count down so we arrive at it eventually.
      if( !stepNumber.equals("right") )
      {
        // Everything after "right" is a remaining move count. One move happens now, and the rest
        // is queued as a new "right" event 100 ms later. "right3" queues "right2", then "right1",
        // and "right1" queues nothing. A bare "right" never queues, and a count that is not
        // numeric throws.
        String subString = stepNumber.substring(5,stepNumber.length());
        if (subString.length() > 0)
        {
          int amount= Integer.parseInt(subString)-1;
          if ( amount> 0)
          {
            StringBuffer b = new StringBuffer();
            b.append("setTimeout(\"");
            b.append("hx.setFormValue('").append(op.scope("guidedTourStep")).append("','");
            b.append("right" + amount + "');");
            b.append("hx.fireEvent(");
            b.append("'").append(op.getPath()).append("'");
            b.append(",");
            b.append("'").append(getId()).append("'");
            b.append(");");
            b.append("\", 100);");
            out.w(b.toString());
          }
        }

      }
    }
    // The cookie holds the window start for the next request. The arrow handling and the step
    // click both read it back.
    HxUtils.addCookie("hideStart", "" + iHide, op);
    return iHide;
  }


  public void handle(HxOp op)throws Exception
  {
    String stepNumber = op.getFormValue("guidedTourStep");
    //if left or right arrow has been pressed, handle that.
    if( stepNumber.equals("left")  || stepNumber.indexOf("right") == 0 )
    {
      // With no cookie yet, the window is taken to start at the first step.
      String hideStart = HxUtils.getCookie("hideStart", op);
      if( hideStart == null ) hideStart = "0";
      move( stepNumber, Integer.parseInt(hideStart),  op);
    }
    else if( !dialog.isSubmit(op) ) //  clicked on a step
    {
      String hideStart = HxUtils.getCookie("hideStart", op);
      if( hideStart == null ) hideStart = "0";
      //scroll the view to include the step.
      int iStep = Integer.parseInt(stepNumber);

      //remember the step so the tour can restart from it.
      BHxProfile profile = op.getProfile();
      if( profile instanceof IGuidedTourProfile)
        ((IGuidedTourProfile)profile).updateRestartStepNumber(iStep);
      int iHide =  Integer.parseInt(hideStart);
      int uiWidth = guidedTour.uiWidth;
      // Scroll right until the step sits about half a window in. For example, with uiWidth 4 and
      // iStep 10, scrolling stops once iHide reaches 7. A move that returns the same index has hit
      // the end, and the break keeps the loop from spinning.
      while( iHide < iStep - 1 - uiWidth/2)
      {
        int oldHide = iHide;
        iHide =  move("right", iHide, op);
        if( oldHide == iHide )
          break;
      }
      // Scroll left until the step is no longer before the window start, with the same stop at the
      // first step.
      while( iHide > iStep  )
      {
        int oldHide = iHide;
        iHide =  move("left", iHide, op);
        if( oldHide == iHide )
          break;
      }


      dialog.open(op);
    }
    else
    {
      //the dialog was submitted: apply the chosen option.
      String optionNumber = op.getFormValue("optionNumber");
      int iStep = Integer.parseInt(stepNumber);
      BStep step = guidedTour.getStep(iStep);
      BStepOption[] options = step.getChildren(BStepOption.class);

      // The index is a radio value written by writeContent, which numbers options in getChildren
      // order. Both sides must list children in the same order.
      BStepOption option = options[ Integer.parseInt(optionNumber)];
      BOrd ord = option.getOrd();
      HtmlWriter out = op.getHtmlWriter();

      BStepUpdate[] updates = option.getChildren(BStepUpdate.class);

      //write out the sub change if any
      for(int i =0; i< updates.length; i++)
      {
        //find the corresponding step
        for(int k =0; k< guidedTour.getStepLength(); k++)
        {
          BStep s = guidedTour.getStep(k);
          // Only the first step with a matching name is updated. An update naming no step is
          // ignored.
          if( s.getStepName().equals( updates[i].getStepName() ) )
          {
            //write out the set progress and change the ux
            s.setProgress( updates[i].getProgress() );
            out.w("document.getElementById('").w(op.scope("stepSpan"+k)).w("')");
            out.w(".className='step-").w(s.getProgress().getTag()).w("';");
            break;
          }
        }
      }

      //indicate that we no longer require progress on the tour step that got us here, if necessary
      if( ! step.getProgress().equals( BStepProgress.complete ))
      {
        step.setProgress(option.getProgressUpdate());
        out.w("document.getElementById('").w(op.scope("stepSpan"+stepNumber)).w("')");
        out.w(".className='step-").w(step.getProgress().getTag()).w("';");
      }

      int nextStep = -1;

      //turn the next not started step to available, if there is one.
      for(int k =0; k< guidedTour.getStepLength(); k++)
      {
        //stop once there is an in progress step.
        if( guidedTour.getStep(k).getProgress().equals(BStepProgress.inProgress))
          break;
        else if( guidedTour.getStep(k).getProgress().equals( BStepProgress.notStarted  ))
        {
          out.w("var span =document.getElementById('").w(op.scope("stepSpan"+k)).w("'); ");
          out.w("if( span != null) span.className='step-available';" );

          //this is the next step to make available
          break;
        }
      }

      //handle the redirect if any.
      BHxProfile profile = op.getProfile();

      // A redirect takes precedence over gotoStep and over exit.
      if( ord != null && !ord.equals(BOrd.NULL) )
        redirect(op, ord);
      else if( !option.getExit() )
      {
        //set the next step and fire from that link.
        out.w("hx.setFormValue('").w(op.scope("guidedTourStep")).w("','");
        // If no step has the gotoStep name, an empty step value is posted, and that request fails
        // to parse as a step number.
        for(int k =0; k< guidedTour.getStepLength(); k++)
        {
          if( guidedTour.getStep(k).getStepName().equals(option.getGotoStep()) )
          {
            out.w( k );
            break;
          }
        }
        out.w("');");
        out.w("hx.fireEvent(");
        out.w("'").w(op.getPath()).w("'");
        out.w(",");
        out.w("'").w(getId()).w("'");
        out.w(");");
      }
      else
      {
        // Exiting hides the whole tour and tells a guided-tour profile that the tour is finished.
        out.w("document.getElementById('").w(op.scope("guideSpan"));
        out.w("').style.display='none';");
        if( profile instanceof IGuidedTourProfile)
          ((IGuidedTourProfile)profile).guidedTourComplete();
      }
    }
  }


  class GuidedTourDialog extends Dialog
  {

    /**
     * Constructor.
     */
    public GuidedTourDialog( String title, Command handler)
    {
      super(title, handler);
    }

    /**
     * Implements method to write content.
     */
    protected void writeContent(HxOp op) throws Exception
    {
      HtmlWriter out = op.getHtmlWriter();
      String step = op.getFormValue("guidedTourStep");
      out.w("<table>");
      out.w("<tr><td>");
      int i = Integer.parseInt(step);
      // safe() is used so the step text is written as text rather than markup.
      out.safe(guidedTour.getStep(i).getInstructions());
      out.w("</td></tr>");
      BStepOption[] options = guidedTour.getStep(i)
          .getChildren(BStepOption.class);
      for(i =0; i< options.length; i++)
      {
        out.w("<tr><td>");

        out.w("<input type='radio'");
        out.attr("name", op.scope("optionNumber") );
        out.attr("id", op.scope("optionNumber"+i) );
        out.attr("value", i);
        // The first option is preselected, so a submit always carries an optionNumber.
        if( i == 0 ) out.w("checked");
        out.w("/>&nbsp;");
        out.w("<label for='"+op.scope("optionNumber"+i)+"'>");
        out.safe(options[i].getInstructions());
        out.w("</label>");
        out.w("</td></tr>");
      }
      out.w("</table>");
    }
  }
}
