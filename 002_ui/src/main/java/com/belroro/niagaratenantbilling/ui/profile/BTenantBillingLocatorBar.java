/*
 * Shows the views available for the shell's active object as a row of clickable tabs at the right
 * of the locator bar. Each time the active view changes, activeViewChanged rebuilds the grid pane
 * from the current tab's view agents, one ViewTab per agent, and marks the agent that is the
 * current view as active. doLayout then pins the pane to the bottom right corner. A ViewTab paints
 * its own outline, icon and label, and when pressed sends the shell to its view ord.
 */
package com.belroro.niagaratenantbilling.ui.profile;

import com.tridium.ui.theme.Theme;
import com.tridium.workbench.shell.BNiagaraWbShell;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.gx.BSize;
import javax.baja.gx.Graphics;
import javax.baja.gx.PathGeom;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.util.BAuxWidget;
import javax.baja.workbench.BWbLocatorBar;
import javax.baja.workbench.BWbShell;

/**
 * Sets up the widgets to display in the locator bar
 */
@NiagaraType
public final class BTenantBillingLocatorBar
        extends BWbLocatorBar {

    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BTenantBillingLocatorBar.class);

    /**
     * The shell is kept as a BNiagaraWbShell because tab() is needed later to read the view
     * agents, so any other shell type fails this cast.
     */
    public BTenantBillingLocatorBar(BWbShell shell) {
        this.shell = (BNiagaraWbShell) shell;

        add(null, views);

        // A gap of -1 makes neighbouring tabs overlap by one unit, so their borders share a line.
        views.setColumnGap(-1.0D);
    }

    public void activeViewChanged() {
        try {
            AgentList agentList = this.shell.tab().getViewAgents();
            AgentInfo agentInfo = this.shell.tab().getViewAgent();

            // Old tabs are removed first so each call starts from an empty row; with a null agent
            // list the row stays empty.
            this.views.removeAll();

            if (agentList != null) {
                // One column per agent keeps all tabs on a single row.
                this.views.setColumnCount(agentList.size());

                for (int i = 0; i < agentList.size(); i++) {
                    BImage icon;

                    String name = agentList.get(i).getDisplayName(cx);
                    icon = BImage.make(agentList.get(i).getIcon(cx));

                    // This is an identity comparison: only the exact AgentInfo instance the tab
                    // reports as current gets the active look.
                    boolean active = agentInfo == agentList.get(i);

                    String agentId = agentList.get(i).getAgentId();
                    // The view scheme is appended to the active ord, so pressing the tab opens the
                    // same object in that view.
                    BOrd ord = BOrd.make(this.shell.getActiveOrd(), "view:" + agentId);

                    this.views.add(null, new BAuxWidget(new ViewTab(name, icon, ord, active)));
                }

                // The parent is laid out again so the new preferred size of the row takes effect.
                this.views.getParentWidget().relayout();
            }
        } catch (Exception e) {
            // The stack trace is logged only when FINE is enabled, and the row keeps whatever tabs
            // were added before the failure.
            TenantBillingToolkit.log.log(Level.SEVERE, "An error occurred while changing the active view: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
        }
    }

    @Override
    public void doLayout(BWidget[] kids) {
        super.doLayout(kids);

        this.views.computePreferredSize();
        double pw = this.views.getPreferredWidth();
        double ph = this.views.getPreferredHeight();
        // The row is right-aligned with a 7 unit margin and bottom-aligned: in a bar 800 wide and
        // 40 high, a row 300 by 30 sits at x 493, y 10.
        this.views.setBounds(getWidth() - pw - 7.0D, getHeight() - ph, pw, ph);
    }

    protected class ViewTab
            extends BAuxWidget.Support {
        protected String name;
        protected BImage icon;
        protected BOrd ord;
        protected boolean active = true;

        public ViewTab(String name, BImage icon, BOrd ord, boolean active) {
            this.name = name;
            this.icon = icon;
            this.ord = ord;
            this.active = active;
        }

        public BSize getPreferredSize() {
            // Width is the icon plus the label plus 16 for padding and the icon-label gap, so a 16
            // wide icon and a 60 wide label give 92. Height is the taller of icon and font plus
            // 14.
            double pw = this.icon.getWidth() + BTenantBillingLocatorBar.font.width(this.name) + 16.0D;
            double ph = Math.max(this.icon.getHeight(), BTenantBillingLocatorBar.font.getHeight()) + 14.0D;
            return BSize.make(pw, ph);
        }

        public void paint(Graphics g, double width, double height) {
            PathGeom geom = new PathGeom();
            geom.moveTo(true, 0.0D, 7.0D);
            geom.lineTo(false, 7.0D, -7.0D);
            geom.lineTo(false, 0.0D, 7.0D);
            geom.closePath();
            g.setBrush(this.active ? Theme.widget().getControlBackground() : BColor.make(10066329).toBrush());
            g.fill(geom);

            g.fillRect(7.0D, 0.0D, width - 9.0D, 7.0D);
            // An active tab's body reaches 2 units further down than an inactive one.
            g.fillRect(2.0D, 7.0D, width - 4.0D, this.active ? height - 7.0D : height - 9.0D);

            g.setBrush(BColor.black);
            g.strokeLine(7.0D, 0.0D, 0.0D, 7.0D);
            g.strokeLine(7.0D, 0.0D, width - 1.0D, 0.0D);
            g.strokeLine(0.0D, 7.0D, 0.0D, height - 2.0D);
            g.strokeLine(width - 1.0D, 0.0D, width - 1.0D, height - 2.0D);

            g.setBrush(this.active ? Theme.widget().getControlHighlight() : Theme.widget().getControlBackground());
            g.strokeLine(7.0D, 1.0D, width - 2.0D, 1.0D);
            g.strokeLine(7.0D, 1.0D, 1.0D, 7.0D);
            g.strokeLine(1.0D, 7.0D, 1.0D, height - (this.active ? 2 : 3));

            g.setBrush(Theme.widget().getControlShadow());
            g.strokeLine(width - 2.0D, 1.0D, width - 2.0D, height - (this.active ? 2 : 3));

            // The icon and label are centred together as one block with a 4 unit gap: width 92,
            // icon 16 and label 60 give ix = 6.
            double ix = (width - this.icon.getWidth() - 4.0D - BTenantBillingLocatorBar.font.width(this.name)) / 2.0D;
            double iy = (height - this.icon.getHeight()) / 2.0D;
            g.drawImage(this.icon, ix, iy);

            g.setBrush(BColor.black);
            g.setFont(BTenantBillingLocatorBar.font);
            double tx = ix + this.icon.getWidth() + 4.0D;
            // The font box is centred vertically, then the ascent is added because drawString
            // places text by its baseline.
            double ty = (height - BTenantBillingLocatorBar.font.getHeight()) / 2.0D + BTenantBillingLocatorBar.font.getAscent();
            g.drawString(this.name, tx, ty);
        }

        public void mousePressed(BMouseEvent event) {
            // Pressing a tab navigates the shell to that tab's view ord.
            BTenantBillingLocatorBar.this.shell.hyperlink(this.ord);
        }
    }

    private static BFont font = Theme.widget().getBoldText();


    private BNiagaraWbShell shell;

    private BGridPane views = new BGridPane();

    private static Context cx;

}
