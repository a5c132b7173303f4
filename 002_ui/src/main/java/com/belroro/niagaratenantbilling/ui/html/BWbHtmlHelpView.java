/*
 * Shows an HTML help page in the Workbench browser for any of the tenant-billing component types
 * listed below. The page is chosen by the component's type name. doLoadValue first checks operator
 * read permission. It then builds an ord string from a lexicon base path, a slash, the type name
 * and ".html", resolves that ord, and hands the result to the browser view's own loading.
 */
package com.belroro.niagaratenantbilling.ui.html;

import com.tridium.workbench.web.browser.BWebBrowserView;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * The view is offered as an agent only on these types, and only to users holding read permission
 * on them.
 */
@NiagaraType(agent = @AgentOn(
        types = {
                "niagaraTenantBilling:TenantBillingService",
                "niagaraTenantBilling:OwnerGroup",
                "niagaraTenantBilling:Owner",
                "niagaraTenantBilling:Tenant",
                "niagaraTenantBilling:Contract",
                "niagaraTenantBilling:UtilityGroup",
                "niagaraTenantBilling:Utility",
                "niagaraTenantBilling:FlatRateMeter",
                "niagaraTenantBilling:TimedMeter",
                "niagaraTenantBilling:TimedMeterScheduleGroup",
                "niagaraTenantBilling:TimedMeterSchedule",
                "niagaraTenantBilling:InvoiceGroup",
                "niagaraTenantBilling:AutoBillingGroup",
                "niagaraTenantBilling:AutoBillingProfile",
                "niagaraTenantBilling:TemplateGroup",
        },
        requiredPermissions = "r"
))
public final class BWbHtmlHelpView extends BWebBrowserView
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BWbHtmlHelpView.class);

    /**
     * Loads the html help page for the type of the given value
     */
    @Override
    public void doLoadValue(BObject value, Context cx) throws Exception
    {
        // The check runs only when both a context and a user are present; without them the page
        // loads unchecked.
        if (cx != null && cx.getUser() != null && !cx.getUser().getPermissionsFor(this).hasOperatorRead()) throw new PermissionException();
        StringBuffer strBuff = new StringBuffer();
        // If the lexicon base is B and the loaded value is a Tenant, the finished string is
        // B/Tenant.html.
        strBuff.append(lex.getText("help.user.base"));
        strBuff.append("/");
        strBuff.append(value.getType().getTypeName());
        strBuff.append(".html");
        // The ord is resolved here, so the parent view receives the help file object rather than
        // the string.
        super.doLoadValue(BOrd.make(strBuff.toString()).get(), cx);
    }

    private static final Lexicon lex = Lexicon.make(BWbHtmlHelpView.class);
}
