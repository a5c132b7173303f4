package com.obrelix.micros.ui.point;

import javax.baja.driver.ui.point.PointController;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;

/**
 * MicrosPointManagerController - the point manager's controller: the standard point commands
 * and a Help command that opens the module's help page.
 */
final class MicrosPointManagerController extends PointController
{
    MicrosPointManagerController(BMicrosPointManager mgr)
    {
        super(mgr);
        this.mgr = mgr;
        help = new HelpCommand(mgr);
    }

    @Override
    protected IMgrCommand[] makeCommands()
    {
        return append(super.makeCommands(), new IMgrCommand[] { help });
    }

    private final BMicrosPointManager mgr;
    final HelpCommand help;

    /**
     * Opens the help page of the point manager.
     */
    final class HelpCommand extends MgrCommand
    {
        HelpCommand(BWidget owner)
        {
            super(owner, BMicrosPointManager.lex, "pm.HelpCmd");
        }

        @Override
        public CommandArtifact doInvoke()
        {
            mgr.help();
            return null;
        }
    }
}
