// Stand-in for the host API (com.tridium.ndriver.ui.point.BNPointManager): signatures only, bodies to be filled where a job reaches them.
package com.tridium.ndriver.ui.point;

import javax.baja.driver.ui.point.BPointManager;

public class BNPointManager extends BPointManager {
  public BNPointManager() {}
}
