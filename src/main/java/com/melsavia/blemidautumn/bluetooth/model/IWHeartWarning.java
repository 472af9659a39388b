package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Heart-rate warning: switch, upper limit, lower limit.
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class IWHeartWarning {

    private int isOpen;
    private int maxHeart;
    private int minHeart;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        isOpen = ByteUtil.littleEndian(value, start + 0, 1);
        maxHeart = ByteUtil.littleEndian(value, start + 1, 1);
        minHeart = ByteUtil.littleEndian(value, start + 2, 1);
    }
}
