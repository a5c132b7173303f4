package com.norderio.videoHx.nd;

import com.tridium.fox.sys.BFoxSession;
import com.tridium.nd.BNiagaraStation;
import com.tridium.query.BQueryEngine;
import com.tridium.remoteVideo.nd.BNiagaraCameraExt;
import com.tridium.videoDriver.camera.BIRemoteVideoCamera;
import com.norderio.entsec.orionTools.RemoteUtil;
import com.norderio.entsec.securityUtil.BSafeSimpleJob;
import com.norderio.entsec.securityUtil.query.TypeSpecPath;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.TableCursor;
import javax.baja.hx.HxOp;
import javax.baja.io.ValueDocDecoder;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.query.BQuery;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;
import javax.baja.util.BUuid;

@NiagaraType

public class BCameraPointsDiscoveryJob extends BSafeSimpleJob {


  /*+ ------------------------------------------------------------
    BEGIN BCameraPointsDiscoveryJob fields
    ------------------------------------------------------------ +*/

  public static Logger log = Logger.getLogger("entsec");

  /*+ ------------------------------------------------------------
      END BCameraPointsDiscoveryJob fields 
      ------------------------------------------------------------ +*/

/*+ ------------------------------------------------------------  
    BEGIN BCameraPointsDiscoveryJob BCameraPointsDiscoveryJob methods
    ------------------------------------------------------------ +*/

  @Override
  @Generated
  public Type getType()
  {
    return TYPE;
  }

  @Generated
  public static final Type TYPE = Sys.loadType(BCameraPointsDiscoveryJob.class);

/*+ ------------------------------------------------------------
    END BCameraPointsDiscoveryJob BCameraPointsDiscoveryJob methods
    ------------------------------------------------------------ +*/

  @Override
  public  void   run ( Context cx )   throws   Exception {

    HxOp op = (HxOp) cx;

    BNiagaraCameraExt ext = (BNiagaraCameraExt)op.getComponent();

    BNiagaraStation station = (BNiagaraStation)ext.getParent();

    BFoxSession session = RemoteUtil.getFoxSession(station);

    String interest = BCameraPointsDiscoveryJob.TYPE + BUuid.make().toString();

    try {
    		
      session.engageNoRetry(interest);

      BComponent root = RemoteUtil.getRemoteComponent(session, "slot:/");

      root.lease(10);

      BCameraLearnEntry[] learnEntries = getLearnEntries(root, cx);

      for(int i = 0; i < learnEntries.length; i++)
      {
        this.add("cameraLearnEntry?", learnEntries[i]);
        this.setProgress((int)(i * 100.0 / learnEntries.length));
      }
    }
    finally {
      session.disengage(interest);
    }
  }

  private BCameraLearnEntry[] getLearnEntries(BComponent root, Context cx)
  {
    BITable<?> cameras = getCameras (root, cx );

    Column displayNameCol = cameras.getColumns().get(TypeSpecPath.DISPLAY_NAME.path);
    Column typeCol = cameras.getColumns().get("type");
    Column slotPathCol = cameras.getColumns().get(TypeSpecPath.PARENT_COMPONENT_SLOT_PATH.path);
    Array<BCameraLearnEntry> learnEntries = new Array<BCameraLearnEntry>(BCameraLearnEntry.class);

    TableCursor<?> cursor = cameras.cursor();

    while (cursor.next())
    {
      String cameraSlotPath = cursor.cell(slotPathCol).toString();
      String displayName = cursor.cell(displayNameCol).toString();

      BTypeSpec cameraType = BTypeSpec.make(cursor.cell(typeCol).toString());

      if(cameraType.getResolvedType().is(BIRemoteVideoCamera.TYPE))
        continue;

      BCameraLearnEntry entry = new BCameraLearnEntry();
      entry.setCameraDescription(displayName);
      entry.setCameraSlotPath(cameraSlotPath);
      entry.setCameraType(cameraType);

      learnEntries.add(entry);
    }

    return learnEntries.trim();
  }

  private BITable<?> getCameras (BComponent root, Context cx )
  {

    String queryStr = cx.getFacets().gets("query",null);

    BQuery query = null;

    try
    {
      query = (BQuery) ValueDocDecoder.unmarshal(queryStr);
    }
    catch (Exception e) {
      log.log(Level.SEVERE, "Failed to prepare query for remote cameras Discovery", e);
    }

    //force a query against a station
    BQueryEngine engine = BQueryEngine.make(root.getSpace());

    return engine.compile(query, root.getAbsoluteOrd()).execute();
  }

}
