package com.norderio.videoHx.nd;

import static org.junit.jupiter.api.Assertions.*;

import com.tridium.nd.BNiagaraStation;
import com.tridium.nd.point.BNiagaraProxyExt;
import com.tridium.remoteVideo.nd.BNiagaraCameraExt;
import com.tridium.remoteVideo.nd.BNiagaraCameraPoint;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.baja.hx.HxOp;
import javax.baja.job.BJobService;
import javax.baja.job.JobState;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Discovering a remote station's cameras in the web discover view, and adding
 * and matching them as camera points.
 */
class CameraDiscoveryTest
{
  private final BHxNiagaraCameraExtDiscoverView view = BHxNiagaraCameraExtDiscoverView.INSTANCE;
  private final BStation station = new BStation();
  private final BNiagaraStation remote = new BNiagaraStation();
  private final BNiagaraCameraExt ext = new BNiagaraCameraExt();

  @BeforeEach
  void startStation()
  {
    station.getServices().add("JobService", new BJobService());
    remote.add("Cameras", ext);
    station.add("Remote", remote);
    station.start();

    // the remote station: two cameras of its own and one it proxies itself
    BComponent remoteRoot = new BComponent();
    BComponent video = new BComponent();
    video.add("Lobby", new BLocalCamera());
    video.add("Dock", new BLocalCamera());
    video.add("Linked", new BLinkedCamera());
    remoteRoot.add("Video", video);
    remote.getFoxSession().connect(remoteRoot);
  }

  @AfterEach
  void stopStation()
  {
    station.stop();
  }

  @Test
  void discoverLearnsTheRemoteStationsOwnCameras() throws Exception
  {
    // the view is offered on the camera extension
    assertSame(view, ext.getAgents(null).get("videoHx:HxNiagaraCameraExtDiscoverView").getInstance());

    BCameraPointsDiscoveryJob job = discover();

    assertEquals(JobState.success, job.getJobState());
    assertEquals(100, job.getProgress());
    BCameraLearnEntry[] entries = job.getChildren(BCameraLearnEntry.class);
    assertEquals(2, entries.length);
    assertEquals("Lobby", entries[0].getCameraDescription());
    assertEquals("/Video/Lobby", entries[0].getCameraSlotPath());
    assertEquals(BLocalCamera.TYPE, entries[0].getCameraType().getResolvedType());
    assertEquals("/Video/Dock", entries[1].getCameraSlotPath());
    assertFalse(remote.getFoxSession().isEngaged());

    // the next page lists them in the learn table
    HxOp page = op(job);
    view.write(page);
    String out = page.getHtmlWriter().toString();
    assertTrue(out.contains("<th>Slot Path</th>"));
    assertTrue(out.contains("value='" + entries[1].getName() + "'/></td><td>Dock</td><td>videoTest:LocalCamera</td><td>/Video/Dock</td>"));
  }

  @Test
  void addMakesAPointAndMatchMovesTheMark() throws Exception
  {
    BCameraPointsDiscoveryJob job = discover();
    BCameraLearnEntry lobby = job.getChildren(BCameraLearnEntry.class)[0];
    BCameraLearnEntry dock = job.getChildren(BCameraLearnEntry.class)[1];

    HxOp add = op(job, "learnEntry", lobby.getName());
    view.process(add, "Add");
    assertTrue(add.getHtmlWriter().toString().contains("name='cam.addName' value='Lobby'/>"));

    view.process(op(job, "learnEntry", lobby.getName(), "addName", "LobbyCam", "dialogSubmit", "true"), "Add");
    BNiagaraCameraPoint point = (BNiagaraCameraPoint)ext.get("LobbyCam");
    assertEquals("/Video/Lobby", ((BNiagaraProxyExt)point.getProxyExt()).getPointId());
    assertEquals("LobbyCam", lobby.getInUseBy());

    view.process(op(job, "learnEntry", dock.getName(), "device", "LobbyCam"), "Match");
    assertEquals("/Video/Dock", ((BNiagaraProxyExt)point.getProxyExt()).getPointId());
    assertEquals("LobbyCam", dock.getInUseBy());
    assertEquals("", lobby.getInUseBy());
  }

  @Test
  void aJobWithoutAQueryFailsAndLearnsNothing()
  {
    BCameraPointsDiscoveryJob job = new BCameraPointsDiscoveryJob();
    job.submit(op(null));

    assertEquals(JobState.failed, job.getJobState());
    assertEquals(0, job.getChildren(BCameraLearnEntry.class).length);
    assertFalse(remote.getFoxSession().isEngaged());
  }

  /** Discover in the view; the page is told the job's ord. */
  private BCameraPointsDiscoveryJob discover() throws Exception
  {
    HxOp op = op(null);
    view.process(op, "Discover");
    Matcher m = Pattern.compile("hx.setFormValue\\('cam.job','(.+)'\\);").matcher(op.getHtmlWriter().toString());
    assertTrue(m.matches());
    return (BCameraPointsDiscoveryJob)BOrd.make(m.group(1)).get();
  }

  /** A request to the view on the camera extension, after Discover ran the job, with the fields (name, value, ...) set. */
  private HxOp op(BCameraPointsDiscoveryJob job, String... fields)
  {
    HxOp op = new HxOp(null, "cam", ext.getAbsoluteOrd().resolve());
    if (job != null) op.setFormValue(op.scope("job"), job.getHandleOrd().encodeToString());
    for (int i = 0; i < fields.length; i += 2)
      op.setFormValue(op.scope(fields[i]), fields[i + 1]);
    return op;
  }
}
