package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Sport types shown on the band: count and the first type.
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class SportType {

    private int count;
    private int firstType;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        count = ByteUtil.littleEndian(value, start + 0, 1);
        firstType = ByteUtil.littleEndian(value, start + 1, 1);
    }
}
