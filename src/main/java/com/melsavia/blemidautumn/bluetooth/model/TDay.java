package com.melsavia.blemidautumn.bluetooth.model;

/**
 * The day a data request is for: today or 1 to 7 days back. The ordinal is the day offset.
 */
public enum TDay {
    Today, T_1, T_2, T_3, T_4, T_5, T_6, T_7
}
