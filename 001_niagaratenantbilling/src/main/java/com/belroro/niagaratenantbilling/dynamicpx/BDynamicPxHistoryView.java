package com.belroro.niagaratenantbilling.dynamicpx;

import com.belroro.niagaratenantbilling.meter.BMeter;

import javax.baja.agent.BDynamicPxView;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.rpc.NiagaraRpc;
import javax.baja.rpc.Transport;
import javax.baja.rpc.TransportType;
import javax.baja.security.BPermissions;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

//@formatter:off

/**
 * Dynamic Px view that shows the history of its parent meter
 * in the configured view type.
 *
 */

@NiagaraType
@NiagaraProperty(
		name = "viewTypeName",
		type = "String",
		defaultValue = "",
		flags = Flags.HIDDEN | Flags.READONLY
)
public class BDynamicPxHistoryView extends BDynamicPxView
{
	
	//@formatter:on

	/*+ ------------------------------------------------------------ BEGIN BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/

	////////////////////////////////////////////////////////////////
	// Property "viewTypeName"
	////////////////////////////////////////////////////////////////

	/**
	 * Slot for the <code>viewTypeName</code> property.
	 * @see #getViewTypeName
	 * @see #setViewTypeName
	 */
	public static final Property viewTypeName = newProperty(Flags.HIDDEN | Flags.READONLY, "", null);

	/**
	 * Get the <code>viewTypeName</code> property.
	 * @see #viewTypeName
	 */
	public String getViewTypeName() { return getString(viewTypeName); }

	/**
	 * Set the <code>viewTypeName</code> property.
	 * @see #viewTypeName
	 */
	public void setViewTypeName(String v) { setString(viewTypeName, v, null); }

	//////////////////////////////////////////////////////////////////
	//// BAjaObject
	//////////////////////////////////////////////////////////////////

	@Override
	public Type getType() { return TYPE; }

	/**
	 * The framework registers this class as a Niagara type here, and getType returns this object.
	 */
	public static final Type TYPE = Sys.loadType(BDynamicPxHistoryView.class);
	
	public BDynamicPxHistoryView()
	{
	}
	
	/**
	 * The view type name becomes an element name in the generated markup. The permissions control
	 * who may open the view.
	 */
	public BDynamicPxHistoryView(String viewTypeNameStr, BPermissions p)
	{
		// The property is hidden and read-only in the editor, so it is set here in code.
		this.setViewTypeName(viewTypeNameStr);
		this.setRequiredPermissions(p);
		
	}

	
	/*+ ------------------------------------------------------------ END BAJA AUTO GENERATED CODE -------------------------------------------------------------- +*/
	
	//@formatter:off
	

	  /**
	   * Builds the Px markup that binds the parent meter's history
	   * to a widget of the configured view type.
	   */
	  @NiagaraRpc(transports = { @Transport( type = TransportType.fox ) }, permissions = "r")
	  public String generateXml(final Object arg, final Context context) {
            
            // Create an XML file
            final StringBuffer buff = new StringBuffer();
            
            buff.append("<?xml version='1.0' encoding='UTF-8'?>");
            buff.append("<px version='1.0' media='workbench:WbPxMedia'>");
            // The view type name is written as a bare element name, so its type must come from one
            // of the modules imported here.
            buff.append("<import>");
            buff.append("<module name='baja'/>");
            buff.append("<module name='bajaui'/>");
            buff.append("<module name='bql'/>");
            buff.append("<module name='gx'/>");
            buff.append("<module name='history'/>");
            buff.append("<module name='workbench'/>");
            buff.append("</import>");
            buff.append("<content>");
           
            // With the default empty view type name this writes an unnamed element. The name must
            // be set before the markup is generated.
            buff.append("<");
            buff.append(getViewTypeName());
            buff.append(">");
            // The ord sits inside single quotes, so its encoded form is placed between them
            // unchanged.
            buff.append("<WbViewBinding ord='");
            buff.append("history:");
            // The parent must be a BMeter, or the cast fails. A view with no parent fails with a
            // null dereference here.
            buff.append(((BMeter) this.getParent()).getHistoryId().encodeToString());
            buff.append("'/>");
            // The closing tag reads the same property as the opening tag, so the two always match.
            buff.append("</");
            buff.append(getViewTypeName());
            buff.append(">");
            
            buff.append("</content>");
            buff.append("</px>");
            
            // Return completed XML file
            return buff.toString();
            
    }
    
    //@formatter:on
}
