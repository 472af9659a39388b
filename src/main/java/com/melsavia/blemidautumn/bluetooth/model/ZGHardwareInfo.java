package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.nio.charset.StandardCharsets;

/**
 * Reply 0x86: firmware version number (2 bytes) and its text (length byte, then the text)
 * after the result code.
 */
public class ZGHardwareInfo extends Result {

    private int dev_version;
    private String dev_version_s;

    public void parseData(int sdkType, byte[] value) {
        dev_version = ByteUtil.littleEndian(value, 5, 2);
        int length = value.length > 7 ? value[7] & 0xff : 0;
        length = Math.min(length, value.length - 8);
        dev_version_s = length > 0 ? new String(value, 8, length, StandardCharsets.UTF_8) : "";
    }

    public int getDev_version() {
        return dev_version;
    }

    public String getDev_version_s() {
        return dev_version_s;
    }
}
