package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * User profile on the band: height, weight, sex, age, stride.
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class IWUserInfo {

    private int height;
    private int weight;
    private int sex;
    private int age;
    private int stride;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        height = ByteUtil.littleEndian(value, start + 0, 1);
        weight = ByteUtil.littleEndian(value, start + 1, 1);
        sex = ByteUtil.littleEndian(value, start + 2, 1);
        age = ByteUtil.littleEndian(value, start + 3, 1);
        stride = ByteUtil.littleEndian(value, start + 4, 1);
    }
}
