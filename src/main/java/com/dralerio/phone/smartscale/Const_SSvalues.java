package com.dralerio.phone.smartscale;

/**
 * Limits of the standard bands on the shared body report (ActivityShare and its PDF), in the units
 * of the stored readings. They match the ranges the report prints and the FragmentMeasure arrays.
 */
public class Const_SSvalues {

    public static final double BMI_LOW = 18.5;
    public static final double BMI_MIN_STANDERED = 18.5;
    public static final double BMI_MAX_STANDERED = 25.0;
    public static final double BMI_HIGH = 25.0;

    public static final double SUB_LOW = 8.6;
    public static final double SUB_MIN_STANDERED = 8.6;
    public static final double SUB_MAX_STANDERED = 16.7;
    public static final double SUB_HIGH = 16.7;
    public static final double SUB_FM_LOW = 18.5;
    public static final double SUB_FM_MAX_STANDERED = 26.7;

    public static final double VIS_LOW = 9.0;
    public static final double VIS_MAX_STANDERED = 14.0;

    public static final double BODYWATER_LOW = 55.0;
    public static final double BODYWATER_MAX_STANDERED = 65.0;
    public static final double BODYWATER_FE_LOW = 45.0;
    public static final double BODYWATER_FE_MAX_STANDERED = 60.0;

    public static final double SKE_LOW = 49.0;
    public static final double SKE_MAX_STANDERED = 59.0;
    public static final double SKE_FE_LOW = 40.0;
    public static final double SKE_FE_MAX_STANDERED = 50.0;

    public static final double PROTINE_LOW = 16.0;
    public static final double PROTINE_MAX_STANDERED = 18.0;
}
