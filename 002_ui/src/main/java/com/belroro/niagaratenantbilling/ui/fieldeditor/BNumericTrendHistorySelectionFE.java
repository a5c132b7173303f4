package com.belroro.niagaratenantbilling.ui.fieldeditor;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
/**
 * Handles processing of numeric Trend types.
 */
public final class BNumericTrendHistorySelectionFE extends BHistorySelectionFE {

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    /**
     * {@code Type} instance Singleton.
     *
     * @see com.belroro.niagaratenantbilling.ui.fieldeditor.BNumericTrendHistorySelectionFE
     */
    public static final Type TYPE = Sys.loadType(BNumericTrendHistorySelectionFE.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /**
     * Constructor.
     */
    public BNumericTrendHistorySelectionFE() {
        super();
        // The query selects the id of every history, sorted by id; it applies no other filter
        // itself, and the base editor uses it as this editor's history source.
        setHistoryBQL(BOrd.make("history:|bql:select id " + "order by id"));
    }
}
