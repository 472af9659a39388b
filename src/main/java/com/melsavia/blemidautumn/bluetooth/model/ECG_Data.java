package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * ECG record header: index (2), sample rate (2), heart rate.
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class ECG_Data {

    private int index;
    private int sampleRate;
    private int heart;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        index = ByteUtil.littleEndian(value, start + 0, 2);
        sampleRate = ByteUtil.littleEndian(value, start + 2, 2);
        heart = ByteUtil.littleEndian(value, start + 4, 1);
    }
}
