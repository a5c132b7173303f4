// Stand-in for the host API (javax.baja.sys.BStation): the station root; start() mounts the tree, starts it, makes it
// the running station and asks each service for its licence feature.
package javax.baja.sys;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.baja.license.FeatureNotLicensedException;
import javax.baja.space.BComponentSpace;
import javax.baja.sync.BProxyComponentSpace;

public class BStation extends BComponent {
  public BStation() {}

  public static final Property Services = newProperty(0, new BServiceContainer(), null);
  public BServiceContainer getServices() { return (BServiceContainer) get(Services); }

  public static final Type TYPE = Sys.loadType(BStation.class);

  /** Logger of the station: start-up messages and refused licences. */
  public static final Logger LOG = Logger.getLogger("baja.station");

  /** Mounts and starts the tree; only one station runs at a time. */
  public synchronized void start() { start(new BComponentSpace(this)); }

  /**
   * Starts the station as a Workbench sees it: through a proxy space. In this stand-in the Workbench and the
   * station share one process, so the proxy space is the station's own tree.
   */
  public synchronized void startInWorkbench() { start(new BProxyComponentSpace(this)); }

  private void start(BComponentSpace space) {
    if (isRunning()) return;
    BStation old = Sys.getStation();
    if (old != null) old.stop();
    mount(space);
    Sys.setStation(this);
    super.start();
    for (BIService s : services()) {
      if (!(s instanceof BAbstractService)) continue;
      try {
        ((BAbstractService) s).getLicenseFeature();
      } catch (FeatureNotLicensedException e) {
        LOG.log(Level.WARNING, s.getType() + " is not licensed: " + e.getMessage());
      }
    }
    LOG.info("Station started");
  }

  /** The services under Services, depth first. */
  List<BIService> services() { return services(getServices(), new ArrayList<>()); }

  private static List<BIService> services(BComponent c, List<BIService> l) {
    for (BComponent k : c.getChildren(BComponent.class)) {
      if (k instanceof BIService) l.add((BIService) k);
      services(k, l);
    }
    return l;
  }

  /** Stops the tree and clears Sys.getStation(). */
  public synchronized void stop() {
    super.stop();
    if (Sys.getStation() == this) Sys.setStation(null);
  }

  /** The station's home folder (for "file:^"): a new temp folder. */
  public synchronized File getHomeDir() {
    if (homeDir == null) {
      try {
        homeDir = Files.createTempDirectory("station").toFile();
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
    return homeDir;
  }

  private File homeDir;
}
