package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * The band clock: year-2000, month, day, hour, minute, second.
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class DeviceTime {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        year = ByteUtil.littleEndian(value, start + 0, 1);
        month = ByteUtil.littleEndian(value, start + 1, 1);
        day = ByteUtil.littleEndian(value, start + 2, 1);
        hour = ByteUtil.littleEndian(value, start + 3, 1);
        minute = ByteUtil.littleEndian(value, start + 4, 1);
        second = ByteUtil.littleEndian(value, start + 5, 1);
    }
}
