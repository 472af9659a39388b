package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Index table of stored health records: data type, operation step, record count (2), first index (2).
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class IndexTable {

    private int dataType;
    private int opStep;
    private int count;
    private int startIndex;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        dataType = ByteUtil.littleEndian(value, start + 0, 1);
        opStep = ByteUtil.littleEndian(value, start + 1, 1);
        count = ByteUtil.littleEndian(value, start + 2, 2);
        startIndex = ByteUtil.littleEndian(value, start + 4, 2);
    }
}
