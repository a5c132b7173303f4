/*
 * Opens Workbench views of tenant billing components in a test station's shell. It checks an
 * owner's view list and the view its nav ord opens. It then checks the px views of the default
 * timed meter schedule and auto billing profile, whose labels show a value read from the
 * component.
 */
package com.belroro.niagaratenantbilling.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belroro.niagaratenantbilling.autobilling.BAutoBillingProfile;
import com.belroro.niagaratenantbilling.meter.BTimedMeterSchedule;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.ui.manager.BTenantManager;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.baja.agent.AgentInfo;
import javax.baja.status.BStatusNumeric;
import javax.baja.ui.BLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The views of an owner come in the order the owner's doAgents gives, with the help view last, and
 * the shell opens the first.
 */
class AgentsTest
{
    /**
     * JUnit makes a new instance for each test, so each test has its own station and shell, closed
     * after it.
     */
    private final TestStation ts = new TestStation();

    @AfterEach
    void stop()
    {
        ts.close();
    }

    @Test
    void ownerListsTenantManagerFirstAndHelpLast()
    {
        BOwner acme = TestStation.add(ts.service.getOwners(), "Acme", new BOwner());

        List<String> views = Arrays.stream(ts.shell.getViews(acme).list()).map(AgentInfo::getAgentId).collect(Collectors.toList());

        assertEquals(List.of("niagaraTenantBilling:TenantManager", "niagaraTenantBilling:InvoiceHistoryManager",
                             "niagaraTenantBilling:SharedMeterReport", "workbench:PropertySheet", "workbench:SlotSheet",
                             "niagaraTenantBilling:WbHtmlHelpView"), views);
        // A nav ord without a view opens the first listed view, the tenant manager.
        ts.shell.hyperlink(acme.getNavOrd());
        assertEquals(BTenantManager.class, ts.shell.getActiveView().getClass());
    }

    @Test
    void scheduleAndProfileOpenOnTheirPxViews()
    {
        BTimedMeterSchedule schedule = ts.service.getUtilities().getTimedMeterSchedules().getDefaultTimedMeterSchedule();
        schedule.getRatePerHourSchedule().setDefaultOutput(new BStatusNumeric(2.5));
        ts.shell.hyperlink(schedule.getNavOrd());
        // The 2.5 set as default output shows together with its ok status.
        assertEquals("2.5 {ok}", ((BLabel)ts.shell.getActiveView().getContent()).getText());

        BAutoBillingProfile profile = ts.service.getAutoBilling().getDefaultAutoBillingProfile();
        ts.shell.hyperlink(profile.getNavOrd());
        // The label shows the profile's next trigger time, formatted with a null context.
        assertEquals(profile.getSchedule().getNextTrigger().toString(null), ((BLabel)ts.shell.getActiveView().getContent()).getText());
    }
}
