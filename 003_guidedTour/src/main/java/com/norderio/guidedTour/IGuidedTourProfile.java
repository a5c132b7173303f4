package com.norderio.guidedTour;

/**
 * A web profile that shows the guided tour and keeps track of the user's place in it.
 */
public interface IGuidedTourProfile
{
  /**
   * Remember the step the user opened, so the tour can restart from it.
   * @param stepNumber index of the step in the tour.
   */
  void updateRestartStepNumber(int stepNumber);

  /**
   * The user has finished (exited) the tour.
   */
  void guidedTourComplete();
}
