/*
 * Checks the tenant billing service inside a running station: that it starts but reports no
 * licence, that tenants added under an owner draw ids from the service's counter, and that
 * disabling an owner disables its tenants and contracts. A fresh station is started before each
 * test and stopped after it. A log handler on the station logger collects the records each test
 * inspects.
 */
package com.belroro.niagaratenantbilling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.tenant.BTenant;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.baja.status.BStatus;
import javax.baja.sys.BStation;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The tenant billing service in a running station: licensing, tenant ids and the enabled/status cascade.
 */
class TenantBillingServiceTest {

    /**
     * Filled by the handler below. Each test gets a new instance, so each list holds only the
     * records of its own station.
     */
    private final List<LogRecord> stationLog = new ArrayList<>();
    private final Handler handler = new Handler() {
        @Override public void publish(LogRecord r) { stationLog.add(r); }
        @Override public void flush() {}
        @Override public void close() {}
    };
    private TestStation st;

    @BeforeEach
    void startStation() {
        // The handler is attached before the station is built and started, so the licence message
        // logged at startup is captured.
        BStation.LOG.addHandler(handler);
        st = new TestStation();
    }

    @AfterEach
    void stopStation() {
        st.stop();
        // The station is stopped first so its shutdown records still reach the list. Removing the
        // handler keeps handlers from earlier tests from piling up on the shared station logger.
        BStation.LOG.removeHandler(handler);
    }

    @Test
    void serviceStartsButStaysUnlicensed() {
        assertTrue(st.service.isRunning());
        assertFalse(st.service.isLicensed());
        assertTrue(stationLog.stream().anyMatch(r -> r.getMessage().contains("tenantBilling is not licensed")),
                "the station logs the refused licence");
    }

    @Test
    void tenantsGetIdsFromTheServiceCounter() {
        BOwner owner = new BOwner();
        st.service.getOwners().add("Owner", owner);
        BTenant first = new BTenant();
        BTenant second = new BTenant();
        // Both tenants are added under the same "Tenant?" name. They get ids T1 and T2 in the
        // order they are added, and the counter ends at 2.
        owner.add("Tenant?", first);
        owner.add("Tenant?", second);

        assertEquals("T1", first.getId());
        assertEquals("T2", second.getId());
        assertEquals(2, st.service.getTenantId());
    }

    @Test
    void disablingAnOwnerDisablesItsTenantsAndContracts() {
        BOwner owner = new BOwner();
        st.service.getOwners().add("Owner", owner);
        BTenant tenant = new BTenant();
        owner.add("Tenant", tenant);
        BContract contract = new BContract();
        tenant.add("Gas", contract);
        assertTrue(contract.getStatus().isOk());

        // The disabled state flows down to the tenant and the contract through their status only.
        // Their own enabled settings stay true, so enabling the owner again brings both back to
        // ok.
        owner.setEnabled(false);
        assertTrue(owner.getStatus().isDisabled());
        assertTrue(tenant.getStatus().isDisabled());
        assertTrue(contract.getStatus().isDisabled());
        assertTrue(tenant.getEnabled(), "the tenant's own setting is kept");

        owner.setEnabled(true);
        assertEquals(BStatus.ok, tenant.getStatus());
        assertEquals(BStatus.ok, contract.getStatus());
    }
}
