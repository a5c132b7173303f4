package com.norderio.videoHx.nd;

import static org.junit.jupiter.api.Assertions.*;

import com.tridium.nd.BNiagaraStation;
import com.tridium.nd.point.BNiagaraProxyExt;
import com.tridium.remoteVideo.nd.BNiagaraCameraExt;
import com.tridium.remoteVideo.nd.BNiagaraCameraPoint;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.baja.hx.BHxProfile;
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
  /** The scope of the view in the page, under the page's own. */
  private static final String V = "tabs.view.";
  private final BHxNiagaraCameraExtDiscoverView view = BHxNiagaraCameraExtDiscoverView.INSTANCE;
  private final BHxProfile profile = new BHxProfile();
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
    profile.writePage(page, view);
    String out = page.getHtmlWriter().toString();
    assertTrue(out.contains("<th>Slot Path</th>"));
    assertTrue(out.contains("value='" + entries[1].getName() + "'/></td><td>Dock</td><td>videoTest:LocalCamera</td><td>/Video/Dock</td>"));
  }

  @Test
  void addAndMatchFromThePageRepaintItsDatabaseTable() throws Exception
  {
    BCameraPointsDiscoveryJob job = discover();
    // the browser keeps the hidden fields of the page it shows and posts them back
    HxOp page = op(job);
    profile.writePage(page, view);
    Matcher hidden = Pattern.compile(".*name='page.tabs.view.parentOp' id='page.tabs.view.parentOp' value='([^']+)'/>.*<table id='page.dbTable'></table>.*")
      .matcher(page.getHtmlWriter().toString());
    assertTrue(hidden.matches());
    String parentOp = hidden.group(1);
    BCameraLearnEntry lobby = job.getChildren(BCameraLearnEntry.class)[0];
    BCameraLearnEntry dock = job.getChildren(BCameraLearnEntry.class)[1];

    HxOp add = fire("Add", job, V + "learnEntry", lobby.getName());
    assertTrue(add.getHtmlWriter().toString().contains("name='page.tabs.view.addName' value='Lobby'/>"));

    fire("Add", job, V + "parentOp", parentOp, V + "learnEntry", lobby.getName(), V + "addName", "LobbyCam", V + "dialogSubmit", "true");
    BNiagaraCameraPoint point = (BNiagaraCameraPoint)ext.get("LobbyCam");
    assertEquals("/Video/Lobby", ((BNiagaraProxyExt)point.getProxyExt()).getPointId());
    assertEquals("LobbyCam", lobby.getInUseBy());

    // the script that comes back fills the page's database table with the extension's points
    String out = fire("Add", job, V + "parentOp", parentOp, V + "learnEntry", dock.getName(), V + "addName", "DockCam", V + "dialogSubmit", "true")
      .getHtmlWriter().toString();
    assertEquals("document.getElementById('page.dbTable').innerHTML='"
      + "<tr><td><input type=\\'radio\\' name=\\'page.device\\' value=\\'LobbyCam\\'/></td><td>LobbyCam</td><td>Niagara Camera Point</td></tr>"
      + "<tr><td><input type=\\'radio\\' name=\\'page.device\\' value=\\'DockCam\\'/></td><td>DockCam</td><td>Niagara Camera Point</td></tr>';", out);

    fire("Match", job, V + "parentOp", parentOp, V + "learnEntry", dock.getName(), "device", "LobbyCam");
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
    Matcher m = Pattern.compile("hx.setFormValue\\('page.tabs.view.job','(.+)'\\);").matcher(fire("Discover", null).getHtmlWriter().toString());
    assertTrue(m.matches());
    return (BCameraPointsDiscoveryJob)BOrd.make(m.group(1)).get();
  }

  /** The browser fires the view's command from the page, posting the fields (name in the page's scope, value, ...). */
  private HxOp fire(String command, BCameraPointsDiscoveryJob job, String... fields) throws Exception
  {
    HxOp op = op(job, fields);
    profile.fireEvent(op, view, "page.tabs.view", command);
    return op;
  }

  /** A request to the page of the camera extension, after Discover ran the job, with the fields (name, value, ...) set. */
  private HxOp op(BCameraPointsDiscoveryJob job, String... fields)
  {
    HxOp op = new HxOp(profile, "page", ext.getAbsoluteOrd().resolve());
    if (job != null) op.setFormValue(op.scope(V + "job"), job.getHandleOrd().encodeToString());
    for (int i = 0; i < fields.length; i += 2)
      op.setFormValue(op.scope(fields[i]), fields[i + 1]);
    return op;
  }
}
