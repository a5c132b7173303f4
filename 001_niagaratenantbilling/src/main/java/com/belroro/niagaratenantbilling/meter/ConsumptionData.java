package com.belroro.niagaratenantbilling.meter;

import javax.baja.sys.BAbsTime;

/**
 * The result of one consumption query: the usage between two readings and the timestamps of the
 * readings used. Both timestamps are {@link BAbsTime#NULL} when no reading was found.
 */
public final class ConsumptionData
{
    ConsumptionData(double calcValue, BAbsTime firstDateTime, BAbsTime lastDateTime)
    {
        this.calcValue = calcValue;
        this.firstDateTime = firstDateTime;
        this.lastDateTime = lastDateTime;
    }

    /**
     * @return the end reading minus the start reading
     */
    public double getCalcValue()
    {
        return calcValue;
    }

    /**
     * @return the timestamp of the start reading
     */
    public BAbsTime getFirstDateTime()
    {
        return firstDateTime;
    }

    /**
     * @return the timestamp of the end reading
     */
    public BAbsTime getLastDateTime()
    {
        return lastDateTime;
    }

    private final double calcValue;
    private final BAbsTime firstDateTime;
    private final BAbsTime lastDateTime;
}
