package com.norderio.videoHx.nd;

import com.norderio.entsec.securityUtil.query.TypeSpecPath;
import com.norderio.entsecHx.securityUtilHx.discover.BHxAbstractManagerView;
import com.tridium.remoteVideo.nd.BNiagaraCameraPoint;
import com.tridium.videoDriver.camera.BIVideoCamera;

import javax.baja.hx.HxOp;
import javax.baja.job.BJob;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraSingleton;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BQuery;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The camera points of a remote station's camera extension, and the discovery
 * of the remote station's cameras.
 */
@NiagaraType
@NiagaraSingleton
public class BHxNiagaraCameraExtTableView extends BHxAbstractManagerView
{
  @Generated
  public static final BHxNiagaraCameraExtTableView INSTANCE = new BHxNiagaraCameraExtTableView();

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BHxNiagaraCameraExtTableView.class);

  protected BHxNiagaraCameraExtTableView() {}

  @Override
  public BComponent[] getDatabaseDevices(HxOp op)
  {
    return op.getComponent().getChildren(BNiagaraCameraPoint.class);
  }

  @Override
  public BJob makeDiscoverJob(HxOp op)
  {
    return new BCameraPointsDiscoveryJob();
  }

  /**
   * Every video camera of the remote station, with the columns the discovery
   * job reads.
   */
  @Override
  public BQuery getDiscoverQuery(HxOp op)
    throws Exception
  {
    return BQuery.make("select " + TypeSpecPath.DISPLAY_NAME.path + ", type, "
      + TypeSpecPath.PARENT_COMPONENT_SLOT_PATH.path + " from " + BIVideoCamera.TYPE);
  }
}
