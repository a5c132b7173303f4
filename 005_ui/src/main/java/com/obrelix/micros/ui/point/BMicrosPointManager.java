package com.obrelix.micros.ui.point;

import com.tridium.ndriver.ui.point.BNPointManager;
import com.tridium.workbench.web.browser.BWebBrowser;
import com.obrelix.micros.point.BMicrosProxyExt;

import java.util.ArrayList;
import java.util.logging.Logger;

import javax.baja.control.BControlPoint;
import javax.baja.driver.point.BProxyExt;
import javax.baja.driver.ui.point.BPointManager;
import javax.baja.driver.ui.point.PointModel;
import javax.baja.file.FilePath;
import javax.baja.file.types.text.BHtmlFile;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.pane.BConstrainedPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * BMicrosPointManager
 */
@NiagaraType(
agent = @AgentOn(
        types = { "micros:MicrosPointDeviceExt", "micros:MicrosPointFolder" },
        defaultAgent = AgentOn.Preference.PREFERRED
)
)
public final class BMicrosPointManager extends BNPointManager 
{
  private final class Model extends PointModel 
  {
    Model(BPointManager manager) 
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
      ArrayList<MgrTypeInfo> list = new ArrayList<MgrTypeInfo>();
      addBooleanPointTypes(list, false);
      return list.toArray(new MgrTypeInfo[list.size()]);
    }
  }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////
  
  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BMicrosPointManager.class);
  
  @Override
  protected MgrModel makeModel() 
  {
    return new Model(this);
  }
  
  @Override
  protected MgrController makeController() 
  {
    return new MicrosPointManagerController(this);
  }
  
  public void help() 
  {
    FilePath path = TYPE.getModule().getRootFilePath().merge("help.html");
    
    BHtmlFile file = (BHtmlFile) BOrd.make(path).get();
    BWebBrowser browser = new BWebBrowser();
    browser.load(file, getCurrentContext());

    BConstrainedPane cons = new BConstrainedPane(browser);
    cons.setMinSize(500, 400);
    cons.setMaxSize(500, 400);
    BDialog.open(this, TYPE.getDisplayName(null), cons, BDialog.OK);
  }
  
  /////////////////////////////////////////////////////////////////
  // Attributes
  /////////////////////////////////////////////////////////////////
  
  static final Lexicon  lex = Lexicon.make(BMicrosPointManager.class);
  private static final String WORD_OUT               = lex.getText("pm.out");

  private static final String ROOM_NUMBER            = lex.getText("pm.roomNumber");
  private static final String PRE_ARRIVAL            = lex.getText("pm.preArrival");
  private static final String DND                    = lex.getText("pm.dnd");
  private static final String ROOM_STATUS            = lex.getText("pm.roomStatus");
  private static final String GUEST_RESERVATION_NUM  = lex.getText("pm.guestReservationNumber");
  
  
  private final MgrColumn colPath              = new MgrColumn.Path(2);
  private final MgrColumn colName              = new MgrColumn.Name();
  private final MgrColumn colType              = new MgrColumn.Type(4);
  private final MgrColumn colToString 	       = new MgrColumn.ToString(WORD_OUT, 0);
  private final MgrColumn colFacets            = new MgrColumn.PropPath(new Property[] { BControlPoint.facets }, 3);
  private final MgrColumn colFaultCause        = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.faultCause}, 2);
  private final MgrColumn colReadValue         = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.readValue}, 2);

  private final MgrColumn colRoomNumber        = new MgrColumn.PropPath(ROOM_NUMBER, new Property[] {BControlPoint.proxyExt, BMicrosProxyExt.roomNumber}, 1);
  private final MgrColumn colGuestNumber       = new MgrColumn.PropPath(GUEST_RESERVATION_NUM,new Property[] {BControlPoint.proxyExt, BMicrosProxyExt.guestReservationNumber}, 4);
  private final MgrColumn colPreArrival        = new MgrColumn.PropPath(PRE_ARRIVAL ,new Property[] {BControlPoint.proxyExt, BMicrosProxyExt.preArrival}, 4);
  private final MgrColumn colRoomDnd           = new MgrColumn.PropPath(DND, new Property[] {BControlPoint.proxyExt, BMicrosProxyExt.doNotDisturb}, 4);
  private final MgrColumn colRoomStatus        = new MgrColumn.PropPath(ROOM_STATUS, new Property[] {BControlPoint.proxyExt, BMicrosProxyExt.lastSentRoomStatus}, 4);
  
  static final Logger LOG = Logger.getLogger(TYPE.getModule().getModuleName());
  
  private final MgrColumn[] cols = new MgrColumn[] 
  {
    colPath,
    colName,
    colType,
    colToString,
    colRoomNumber,
    colGuestNumber,
    colPreArrival,
    colRoomDnd,
    colRoomStatus,
    colFacets,
    colFaultCause,
    colReadValue
  };
}
