package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Long-sit reminder: switch, start hour, end hour, interval in minutes.
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class SedentaryInfo {

    private int isOpen;
    private int startHour;
    private int endHour;
    private int interval;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        isOpen = ByteUtil.littleEndian(value, start + 0, 1);
        startHour = ByteUtil.littleEndian(value, start + 1, 1);
        endHour = ByteUtil.littleEndian(value, start + 2, 1);
        interval = ByteUtil.littleEndian(value, start + 3, 1);
    }
}
