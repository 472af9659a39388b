package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Device information: device id (2), firmware version (2), battery percent, bind state.
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class FMdeviceInfo {

    private int deviceId;
    private int version;
    private int battery;
    private int bindState;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        deviceId = ByteUtil.littleEndian(value, start + 0, 2);
        version = ByteUtil.littleEndian(value, start + 2, 2);
        battery = ByteUtil.littleEndian(value, start + 4, 1);
        bindState = ByteUtil.littleEndian(value, start + 5, 1);
    }
}
