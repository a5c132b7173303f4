/*
 * Fixed Niagara enum of six meter kinds, from electric at ordinal 0 to other at ordinal 5, with
 * one static instance per kind. The make methods resolve an ordinal or tag through the range of
 * electric. DEFAULT is electric.
 */
package com.belroro.niagaratenantbilling.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BMeterType enumerates the supported meter types
 */
@NiagaraType
@NiagaraEnum (
        range = {
                @Range("electric"),
                @Range("gas"),
                @Range("outsideAirTemp"),
                @Range("sewer"),
                @Range("water"),
                @Range("other")
        }
) 

public final class BMeterType extends BFrozenEnum
{

//@formatter:on

    public static final int ELECTRIC = 0;
    public static final int GAS = 1;
    public static final int OUTSIDE_AIR_TEMP = 2;
    public static final int SEWER = 3;
    public static final int WATER = 4;
    public static final int OTHER = 5;

    // Each instance takes the int constant above as its ordinal, which matches the position of its
    // @Range tag; water, for example, is 4.
    public static final BMeterType electric = new BMeterType(ELECTRIC);
    public static final BMeterType gas = new BMeterType(GAS);
    public static final BMeterType outsideAirTemp = new BMeterType(OUTSIDE_AIR_TEMP);
    public static final BMeterType sewer = new BMeterType(SEWER);
    public static final BMeterType water = new BMeterType(WATER);
    public static final BMeterType other = new BMeterType(OTHER);

    // Example: make(BMeterType.SEWER), that is make(3), returns the sewer instance declared above.
    public static BMeterType make(int ordinal) { return (BMeterType) electric.getRange().get(ordinal, false); }

    // The tag uses the exact @Range spelling, for example "outsideAirTemp" for ordinal 2.
    public static BMeterType make(String tag) { return (BMeterType) electric.getRange().get(tag); }

    // Private constructor keeps the six declared constants as the only instances.
    private BMeterType(int ordinal) { super(ordinal); }

    public static final BMeterType DEFAULT = electric;

/*+ ------------------------------------------------------------ BEGIN BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/


  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BMeterType.class);

/*+ ------------------------------------------------------------ END BAJA AUTO GENERATED CODE -------------------------------------------------------------- +*/

}
