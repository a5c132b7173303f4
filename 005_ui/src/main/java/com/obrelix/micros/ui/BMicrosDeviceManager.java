package com.obrelix.micros.ui;

import com.tridium.ndriver.ui.device.BNDeviceManager;
import com.obrelix.micros.BMicrosDevice;

import javax.baja.driver.BDevice;
import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.driver.ui.device.DeviceController;
import javax.baja.driver.ui.device.DeviceExtsColumn;
import javax.baja.driver.ui.device.DeviceModel;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * BMicrosDeviceManager
 */
@NiagaraType(
agent = @AgentOn(
        types = { "micros:MicrosNetwork", "micros:MicrosDeviceFolder" },
        defaultAgent = AgentOn.Preference.PREFERRED
)
)
public final class BMicrosDeviceManager extends BNDeviceManager 
{
  private final class Model extends DeviceModel 
  {
    Model(BDeviceManager manager) 
    {
      super(manager);
    }

    @Override
    protected MgrColumn[] makeColumns() 
    {
      return cols;
    }

    @Override
    public MgrTypeInfo[] getNewTypes() 
    {
      return MgrTypeInfo.makeArray(BMicrosDevice.TYPE);
    }

    @Override
    public Type[] getIncludeTypes() 
    {
      return new Type[] { BMicrosDevice.TYPE };
    }
  }
  
  /////////////////////////////////////////////////////
  // Ping,
  /////////////////////////////////////////////////////
  
  private static final class Controller extends DeviceController
  {
    Controller(BDeviceManager mgr) 
    {
      super(mgr);
      this.mgr = (BMicrosDeviceManager) mgr;
      ping = new PingCommand(mgr);
      ping.setFlags(7);
    }
    
    @Override
    protected MgrController.IMgrCommand[] makeCommands() 
    {
      return new IMgrCommand[] {
        edit,
        ping
      };
    }
    
    private final BMicrosDeviceManager mgr;
    private final PingCommand ping;

    private final class PingCommand extends MgrCommand 
    {
      PingCommand(BWidget owner) 
      {
        super(owner, lex, "dm.PingCmd");
      }

      @Override
      public CommandArtifact doInvoke() 
      {
        // Each selected micros device is pinged; other rows, such as folders, are passed over.
        BComponent[] selected = Controller.this.mgr.getModel().getTable().getSelectedComponents();
        for (int i = 0; i < selected.length; i++)
          if (selected[i] instanceof BMicrosDevice) ((BMicrosDevice) selected[i]).ping();
        return null;
      }
    }
    
  }
  
////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////
  
  private static final Lexicon  lex = Lexicon.make(BMicrosDeviceManager.class);

  private final MgrColumn       colName       = new MgrColumn.Name(4);
  private final MgrColumn       colType       = new MgrColumn.Type();
  private final MgrColumn       colDeviceExts = new DeviceExtsColumn(new BMicrosDevice());
  private final MgrColumn       colStatus     = new MgrColumn.Prop(BDevice.status);
  private final MgrColumn       colEnabled    = new MgrColumn.Prop(BMicrosDevice.enabled, 2);
  private final MgrColumn       colAddress    = new MgrColumn.Prop(BMicrosDevice.address, 1);
  private final MgrColumn       colVersionPMS = new MgrColumn.Prop(BMicrosDevice.versionPMS);
  private final MgrColumn       colVersionIFC = new MgrColumn.Prop(BMicrosDevice.versionIFC);
  private final MgrColumn       colHotelId    = new MgrColumn.Prop(BMicrosDevice.hotelID);
  private final MgrColumn       colHealth     = new MgrColumn.Prop(BDevice.health, 0);
  
  /**
   * BMicrosDeviceManager columns.
   */
  private final MgrColumn[] cols = new MgrColumn[] 
  {
    colName,
    colType,
    colDeviceExts,
    colStatus,
    colEnabled,
    colAddress,
    colHealth,
    colVersionPMS,
    colVersionIFC,
    colHotelId
  };
  
  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////
  
  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BMicrosDeviceManager.class);
  
  @Override
  protected MgrModel makeModel() 
  {
    return new Model(this);
  }
  
  @Override
  protected MgrController makeController() 
  {
    return new Controller(this);
  }
  
}
