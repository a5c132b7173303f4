/*
 * Starts a station that holds a job service, a history service and the tenant billing service, and
 * lets tests poll for conditions. A subclass constructor runs after this one, so its fixtures are
 * added to a station that is already running.
 */
package com.belroro.niagaratenantbilling;

import java.util.function.BooleanSupplier;

import javax.baja.history.BHistoryService;
import javax.baja.job.BJobService;
import javax.baja.sys.BStation;

/**
 * A running station whose services hold the job, history and tenant billing services.
 */
public class TestStation
{
    public TestStation()
    {
        // The fields at the end are initialised before this body runs. All three services are
        // therefore in place when they are added, and adding them before start() starts them with
        // the station.
        station.getServices().add("JobService", jobs);
        station.getServices().add("HistoryService", histories);
        station.getServices().add("TenantBillingService", service);
        station.start();
    }

    public void stop()
    {
        station.stop();
    }

    /** Waits up to 5 s for the condition. */
    public static void await(BooleanSupplier condition) throws InterruptedException
    {
        // The condition is checked up to 100 times, 50 ms apart, for about 5 s in all. If it never
        // holds the method returns quietly and the caller's assertions report the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    public final BStation station = new BStation();
    public final BJobService jobs = new BJobService();
    public final BHistoryService histories = new BHistoryService();
    public final BTenantBillingService service = new BTenantBillingService();
}
