package com.norderio.videoHx.nd;

import com.tridium.nd.point.BNiagaraProxyExt;
import com.tridium.remoteVideo.nd.BNiagaraCameraPoint;
import com.norderio.entsecHx.securityUtilHx.discover.BHxAbstractDiscoverView;
import com.norderio.entsecHx.securityUtilHx.discover.BHxAbstractManagerView;

import javax.baja.hx.HxOp;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraSingleton;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType

@NiagaraSingleton

public class BHxNiagaraCameraExtDiscoverView extends BHxAbstractDiscoverView {

/*+ ------------------------------------------------------------ +*/
/*+ BEGIN BHxNiagaraCameraExtDiscoverView fields                                      +*/
/*+ ------------------------------------------------------------ +*/

  @Generated

  public  static   final   BHxNiagaraCameraExtDiscoverView INSTANCE   = new BHxNiagaraCameraExtDiscoverView   (

  ) ;

/*+ ------------------------------------------------------------ +*/
/*+ BEGIN BHxNiagaraCameraExtDiscoverView methods                                      +*/
/*+ ------------------------------------------------------------ +*/

  @Override 
  @Generated 
  public   Type   getType ( )   {   return   TYPE  ;   }  

  @Generated public  static   final   Type   TYPE     =   Sys   . loadType   ( BHxNiagaraCameraExtDiscoverView    . class   ) ;

  protected BHxNiagaraCameraExtDiscoverView   ( )   { } 

/*+ ------------------------------------------------------------ +*/
/*+ END    BHxNiagaraCameraExtDiscoverView methods                                      +*/
/*+ ------------------------------------------------------------ +*/
  @Override public  BHxAbstractManagerView   getAbstractManagerView (   HxOp   op )   {

    return BHxNiagaraCameraExtTableView.INSTANCE;
  }

  //===============================================================
  // Format Modal
  //===============================================================


  @Override public   String   getDeviceTypeDisplayName (   BComponent   newDevice , HxOp   op )    throws   Exception   {
    
    BCameraLearnEntry learnEntry = (BCameraLearnEntry)getLearnEntrySubject(op);
    
    return learnEntry.getCameraType().getResolvedType().getDisplayName(op);
  }

  @Override public   String   getDefaultAddName (   BComponent   newDevice , HxOp   op )    throws   Exception   {

    BCameraLearnEntry learnEntry = (BCameraLearnEntry)getLearnEntrySubject(op);
    
   String cameraName = learnEntry.getCameraDescription();
    
    if((cameraName != null) && !cameraName.equals(""))
    {
      return cameraName;
    }

    return super.getDefaultAddName(newDevice,op);
  }
  
  //===============================================================
  // Handle Add
  //===============================================================

 @Override public   void handleAdd (   BComponent newDevice , String   addName , HxOp   op )  throws   Exception   {
   super.handleAdd (   newDevice , addName , op ) ;
   BComponent learnEntry = getLearnEntrySubject(op).asComponent();
   updateUsedBy(learnEntry, newDevice, op);

   if (newDevice.getType().is (BNiagaraCameraPoint.TYPE))
   {
     newDevice.lease();
   }

   Thread.sleep(1000);
   forceReload(op);
 }

 @Override
 public BComponent getDeviceSubject(HxOp op)
 {
   BCameraLearnEntry entry = (BCameraLearnEntry)getLearnEntrySubject(op);

   BNiagaraCameraPoint cameraPoint = new BNiagaraCameraPoint();

   BNiagaraProxyExt niagaraProxyExt = new BNiagaraProxyExt();
   niagaraProxyExt.setPointId(entry.getCameraSlotPath());

   cameraPoint.setProxyExt(niagaraProxyExt);

   return cameraPoint;
 }

 @Override public void match(BComplex learnEntry,BComponent databaseDevice, HxOp   op  )
 {
   BCameraLearnEntry cameraLearnEntry = (BCameraLearnEntry)learnEntry;

   BNiagaraCameraPoint cameraPoint = (BNiagaraCameraPoint) databaseDevice;

   BNiagaraProxyExt ext = (BNiagaraProxyExt)cameraPoint.getProxyExt();
   ext.setPointId(cameraLearnEntry.getCameraSlotPath());

   updateUsedBy(cameraLearnEntry, databaseDevice, op);

   try
   {
     databaseDevice.lease();
     Thread.sleep(1000);
     forceReload(op);
   }
   catch (InterruptedException e)
   {
     e.printStackTrace();
   }
 }

 private void updateUsedBy(BComplex learnEntry, BComponent device, HxOp op)
 {
   BCameraLearnEntry cameraLearnEntry = (BCameraLearnEntry)learnEntry;

   cameraLearnEntry.setInUseBy(device.getDisplayName(op));
   BCameraLearnEntry[] learnEntries = learnEntry.getParent().asComponent().getChildren(BCameraLearnEntry.class);

   for(int i = 0; i < learnEntries.length; i++)
   {
     if(!learnEntries[i].equals(cameraLearnEntry))
     {
       BCameraLearnEntry entry = learnEntries[i];
       if(entry.getInUseBy().equals(device.getDisplayName(op)))
       {
         entry.setInUseBy("");
       }
     }
   }
 }

 private void forceReload(HxOp op) {

   try
   {
     HxOp parentOp = null;

     String parentOpOrdFromValue = op.getFormValue("parentOp");

     String parentOpOrdStr = op.getBaseOrdTarget().getBaseOrdTarget().getOrd().encodeToString();

     if(parentOpOrdStr.equals(parentOpOrdFromValue))
     {
       parentOp = (HxOp)op.getBase().getBase();
     }

     this.getAbstractManagerView(op).reloadTables(parentOp);

   }
   catch (Exception e)
   {
     e.printStackTrace();
   }
 }

 public String   []   getDeviceFields (   HxOp   op )    { return new String   []   {   }    ; }

 @Override 
 public  String   []   getLearnFields (   HxOp   op ) { 

   return new String   []   {    BCameraLearnEntry . cameraDescription . getName ( )   ,  
     BCameraLearnEntry . cameraType.getName ( ) ,
     BCameraLearnEntry . cameraSlotPath.getName ( ), 
     BCameraLearnEntry . inUseBy.getName() ,
   }    ; 
 }
}
