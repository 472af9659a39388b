package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Display settings: language, unit, 24 hour, wrist, screen light seconds.
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class IWDevSetting {

    private int language;
    private int unit;
    private int hourFormat;
    private int habitualHand;
    private int lightTime;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        language = ByteUtil.littleEndian(value, start + 0, 1);
        unit = ByteUtil.littleEndian(value, start + 1, 1);
        hourFormat = ByteUtil.littleEndian(value, start + 2, 1);
        habitualHand = ByteUtil.littleEndian(value, start + 3, 1);
        lightTime = ByteUtil.littleEndian(value, start + 4, 1);
    }
}
