package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Goals: steps (4), calories (2), distance (2).
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class SportGoal {

    private int steps;
    private int calories;
    private int distance;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        steps = ByteUtil.littleEndian(value, start + 0, 4);
        calories = ByteUtil.littleEndian(value, start + 4, 2);
        distance = ByteUtil.littleEndian(value, start + 6, 2);
    }
}
