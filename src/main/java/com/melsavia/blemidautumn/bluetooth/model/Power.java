package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Battery: percent and charging state.
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class Power {

    private int power;
    private int charging;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        power = ByteUtil.littleEndian(value, start + 0, 1);
        charging = ByteUtil.littleEndian(value, start + 1, 1);
    }
}
