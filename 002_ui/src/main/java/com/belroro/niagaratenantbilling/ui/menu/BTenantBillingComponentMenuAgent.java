package com.belroro.niagaratenantbilling.ui.menu;

import com.tridium.workbench.nav.BComponentMenuAgent;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraSingleton;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.space.BComponentSpace;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BActionMenuItem;
import javax.baja.ui.BDialog;
import javax.baja.ui.BMenu;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BSubMenuItem;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.commands.DeleteCommand;
import javax.baja.ui.transfer.BTransferWidget;
import javax.baja.util.Lexicon;

/**
 * BTenantBillingComponentMenuAgent is a menu agent for tenant billing
 * components and the tenant billing service.  It filters several
 * commands and asks for confirmation before deleting a component.
 */
@NiagaraType(
  agent = @AgentOn(
    types = { "niagaraTenantBilling:TenantBillingComponent", "niagaraTenantBilling:TenantBillingService" },
    app = "tenantBillingWbWebProfile"
  )
)
@NiagaraSingleton
public final class BTenantBillingComponentMenuAgent extends BComponentMenuAgent
{
  private BTenantBillingComponentMenuAgent() {}

  @Override public Type getType() { return TYPE;  }
  public static final Type TYPE = Sys.loadType(BTenantBillingComponentMenuAgent.class);

  public static final BTenantBillingComponentMenuAgent INSTANCE = new BTenantBillingComponentMenuAgent();

  protected BMenu doMakeMenu(BWidget owner, BObject target, Context cx)
  {
    // Customization is applied to the menu built by the superclass. Any exception below stops it
    // partway, and the menu is still returned as far as it got.
    BMenu menu = super.doMakeMenu(owner, target, cx);
    
    // customize for TenantBillingComponent
    try
    {
      // Without a "views" submenu this throws, and the remaining filters and the delete
      // replacement are skipped.
      BSubMenuItem sub = (BSubMenuItem) menu.get("views");
      BMenu menuViews = sub.getMenu();
      
      // remove the views from the 1st separator on
      Property[] dynamicProps = menuViews.getDynamicPropertiesArray();
      boolean del = false;
      // From the first separator on, every entry is removed, including that separator. For
      // example, views A, B, separator, C leave only A and B. With no separator, nothing is
      // removed.
      for (int i=0; i<dynamicProps.length; i++)
      {
        if (dynamicProps[i].getType().is(BSeparator.TYPE))
        {
          del = true;
        }

        if (del)
        {
          menuViews.remove(dynamicProps[i]);
        }
      }

      // filters
      removeMenuItem(menu,"new");
      removeMenuItem(menu,"linkMark");
      removeMenuItem(menu,"linkTo");
      removeMenuItem(menu,"linkFrom");
      removeMenuItem(menu,"composite");
      removeMenuItem(menu,"find");


      // set the delete item to ask or delete
      BComponent comp = null;
      // For a component space, the delete state is taken from its root component.
      if (target instanceof BComponentSpace)
      {
        BComponentSpace space = (BComponentSpace) target;
        comp = space.getRootComponent();
      }
      else
      {
        comp = (BComponent) target;
      }

      Property p = menu.getProperty("delete");
      if (p != null)
      {
        // The owner must be a transfer widget. Any other owner throws here, leaving the default
        // delete item and unfiltered separators.
        DeleteAskCommand cmd = new DeleteAskCommand((BTransferWidget) owner);
        // Each check can only disable the command. Any one of the three disables it.
        if(comp.getPropertyInParent().isFrozen())
        {
          cmd.setEnabled(false);
        }
        if(comp.isComponentReadonly())
        {
          cmd.setEnabled(false);
        }
        if(!((BTransferWidget) owner).isDeleteEnabled())
        {
          cmd.setEnabled(false);
        }
        // The new item is set into the existing "delete" slot, so it keeps that slot's place in
        // the menu.
        menu.set(p, new BActionMenuItem(cmd));
      }


      // remove separators directly followed by another separator
      filterSeparators(menu);
    }
    catch (Exception e)
    {
      // do nothing
    }
    
    return menu; 
  }
  
  private void removeMenuItem(BMenu menu, String item)
  {
    Property property = menu.getProperty(item);
    if (property != null)
    {
      menu.remove(property);
    }
  }
  
  private void filterSeparators(BMenu menu)
  {
    Property[] properties = menu.getPropertiesArray();
    BSeparator tempSeparator = null;
    // In each run of consecutive separators only the last is kept. A leading or trailing separator
    // is not removed.
    for (int i=0; i<properties.length; i++)
    {
      // found sep so store a reference
      if (properties[i].getType().is(BSeparator.TYPE))
      {
        // already a reference, so previous sep didn't have a menu item
        // below it so remove
        if (tempSeparator != null)
        {
          menu.remove(tempSeparator);
        }
        tempSeparator = (BSeparator)menu.get(properties[i]);
      }
      // not a sep, so keep going
      else
      {
        tempSeparator = null;
      }
    }
  }

  /**
   * DeleteAskCommand is a DeleteCommand that
   * prompts the user for confirmation before deleting
   */
  private static class DeleteAskCommand extends DeleteCommand
  {
    private DeleteAskCommand(BTransferWidget t)
    {
      super(t);
    }
    
    /** Prompt for confirmation */
    public CommandArtifact doInvoke() throws Exception
    {
      boolean doIt = BDialog.confirm(getOwner(),
        lex.getText("commands.deleteAsk.description")) ==
        BDialog.YES;
      
      if (doIt)
      {
        return super.doInvoke();
      }
      else
      {
        // A declined confirmation deletes nothing and returns no artifact.
        return null;
      }
    }
  }

  private static final Lexicon lex = Lexicon.make(BTenantBillingComponentMenuAgent.class);
}
