package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * How much data the band holds: sport, sleep, heart and walk records (2 each).
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class StoredDataInfoTotal {

    private int sportCount;
    private int sleepCount;
    private int heartCount;
    private int walkCount;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        sportCount = ByteUtil.littleEndian(value, start + 0, 2);
        sleepCount = ByteUtil.littleEndian(value, start + 2, 2);
        heartCount = ByteUtil.littleEndian(value, start + 4, 2);
        walkCount = ByteUtil.littleEndian(value, start + 6, 2);
    }
}
