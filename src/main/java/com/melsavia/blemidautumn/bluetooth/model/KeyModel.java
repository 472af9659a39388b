package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * A key press on the band: key code and press kind.
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class KeyModel {

    private int keyCode;
    private int pressType;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        keyCode = ByteUtil.littleEndian(value, start + 0, 1);
        pressType = ByteUtil.littleEndian(value, start + 1, 1);
    }
}
