package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Reply 0x83: the link's connection interval (2 bytes, 1.25 ms units), latency and timeout.
 */
public class BleSpeed extends Result {

    private int interval;
    private int latency;
    private int timeout;

    public void parseData(int sdkType, byte[] value) {
        interval = ByteUtil.littleEndian(value, 5, 2);
        latency = ByteUtil.littleEndian(value, 7, 2);
        timeout = ByteUtil.littleEndian(value, 9, 2);
    }
}
