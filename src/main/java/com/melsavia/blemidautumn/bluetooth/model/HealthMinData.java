package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * One minute health record: index (2), steps (2), calories (2), heart rate.
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class HealthMinData {

    private int index;
    private int steps;
    private int calories;
    private int heart;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        index = ByteUtil.littleEndian(value, start + 0, 2);
        steps = ByteUtil.littleEndian(value, start + 2, 2);
        calories = ByteUtil.littleEndian(value, start + 4, 2);
        heart = ByteUtil.littleEndian(value, start + 6, 1);
    }
}
