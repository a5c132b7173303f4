package com.belroro.niagaratenantbilling.ui.manager;

import static com.belroro.niagaratenantbilling.ui.TestStation.column;
import static com.belroro.niagaratenantbilling.ui.TestStation.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belroro.niagaratenantbilling.ui.TestStation;

import org.junit.jupiter.api.Test;

/**
 * In a fresh station, where no owner was ever made, the Owner manager opens on the empty owners
 * group with its column header. Runs in a JVM of its own (see the parent pom).
 */
class ManagerFreshStationTest
{
    @Test
    void ownerManagerOpensOnTheEmptyGroupWithItsHeader()
    {
        try (TestStation ts = new TestStation())
        {
            BOwnerManager mgr = ts.view(ts.service.getOwners(), "OwnerManager");

            assertEquals(0, rows(mgr));
            assertEquals(2, column(mgr, "Auto Billing Profile"));
        }
    }
}
