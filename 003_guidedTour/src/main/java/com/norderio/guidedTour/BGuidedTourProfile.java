package com.norderio.guidedTour;

import javax.baja.hx.BHxProfile;
import javax.baja.hx.BHxView;
import javax.baja.hx.HxOp;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The web profile that shows the guided tour above every page until the user
 * exits it. The tour is the BStep children of the station component
 * at TOUR_ORD.
 */
@NiagaraType
public class BGuidedTourProfile extends BHxProfile implements IGuidedTourProfile
{
  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BGuidedTourProfile.class);

  /** The component that holds the steps of the tour. */
  public static final String TOUR_ORD = "station:|slot:/GuidedTour";

  private GuidedTour guidedTour;
  private GuideCommand guideCommand;
  private int restartStepNumber;
  private boolean complete;

  /**
   * Write the tour bar (unless the tour is complete), then the view.
   */
  @Override
  public void writePage(HxOp op, BHxView view)
    throws Exception
  {
    if (!complete)
      getGuidedTour().write(op, guideCommand);
    super.writePage(op, view);
  }

  /**
   * Run a command fired from the page; the guide command is made with the tour.
   */
  @Override
  public void process(HxOp op, String id)
    throws Exception
  {
    getGuidedTour();
    super.process(op, id);
  }

  private synchronized GuidedTour getGuidedTour()
  {
    if (guidedTour == null)
    {
      guidedTour = new GuidedTour((BComponent)BOrd.make(TOUR_ORD).get());
      guideCommand = new GuideCommand(this, guidedTour);
    }
    return guidedTour;
  }

  public void updateRestartStepNumber(int stepNumber)
  {
    restartStepNumber = stepNumber;
  }

  public void guidedTourComplete()
  {
    complete = true;
  }

  /** The step the tour restarts from: the last step the user opened. */
  public int getRestartStepNumber()
  {
    return restartStepNumber;
  }

  public boolean isGuidedTourComplete()
  {
    return complete;
  }
}
