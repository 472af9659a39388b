package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Daily health totals: steps (4), calories (2), distance (2), sleep minutes (2).
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class HealthDailyData {

    private int steps;
    private int calories;
    private int distance;
    private int sleepMinutes;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        steps = ByteUtil.littleEndian(value, start + 0, 4);
        calories = ByteUtil.littleEndian(value, start + 4, 2);
        distance = ByteUtil.littleEndian(value, start + 6, 2);
        sleepMinutes = ByteUtil.littleEndian(value, start + 8, 2);
    }
}
