package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Do-not-disturb: switch, start hour, start minute, end hour, end minute.
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class QuietModeInfo {

    private int isOpen;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        isOpen = ByteUtil.littleEndian(value, start + 0, 1);
        startHour = ByteUtil.littleEndian(value, start + 1, 1);
        startMinute = ByteUtil.littleEndian(value, start + 2, 1);
        endHour = ByteUtil.littleEndian(value, start + 3, 1);
        endMinute = ByteUtil.littleEndian(value, start + 4, 1);
    }
}
