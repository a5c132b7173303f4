package com.norderio.videoHx.nd;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tridium.nd.BNiagaraStation;
import com.tridium.remoteVideo.nd.BNiagaraCameraExt;

import javax.baja.hx.BHxProfile;
import javax.baja.hx.HxOp;
import javax.baja.sys.BStation;

import org.junit.jupiter.api.Test;

/**
 * The camera discover view's first page, before any camera was ever learned, writes its Discover
 * button. Runs in a JVM of its own (see the parent pom).
 */
class DiscoverViewFreshStationTest
{
  @Test
  void firstPageWritesTheDiscoverButton() throws Exception
  {
    BStation station = new BStation();
    BNiagaraStation remote = new BNiagaraStation();
    BNiagaraCameraExt ext = new BNiagaraCameraExt();
    remote.add("Cameras", ext);
    station.add("Remote", remote);
    station.start();
    try
    {
      HxOp op = new HxOp(new BHxProfile(), "page", ext.getAbsoluteOrd().resolve());
      op.getProfile().writePage(op, BHxNiagaraCameraExtDiscoverView.INSTANCE);
      assertTrue(op.getHtmlWriter().toString().contains("'Discover');\">Discover</button>"), op.getHtmlWriter().toString());
    }
    finally
    {
      station.stop();
    }
  }
}
