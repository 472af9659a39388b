package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Link parameters: interval (2), latency (2), timeout (2).
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class IWBleParams {

    private int interval;
    private int latency;
    private int timeout;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        interval = ByteUtil.littleEndian(value, start + 0, 2);
        latency = ByteUtil.littleEndian(value, start + 2, 2);
        timeout = ByteUtil.littleEndian(value, start + 4, 2);
    }
}
