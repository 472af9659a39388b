package com.melsavia.blemidautumn.utils;

import java.nio.charset.StandardCharsets;

/**
 * Advertisement and dump helpers.
 */
public class Util {

    /**
     * The device name from a scan record: the complete (0x09) or shortened (0x08) local name
     * structure of the advertisement. An empty or malformed record gives "".
     */
    public static String isDevNameNULl(byte[] scanRecord) {
        int i = 0;
        while (i < scanRecord.length) {
            int length = scanRecord[i] & 0xff;
            if (length == 0 || i + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xff;
            if ((type == 0x09 || type == 0x08) && i + 1 + length <= scanRecord.length) {
                return new String(scanRecord, i + 2, length - 1, StandardCharsets.UTF_8).trim();
            }
            i += length + 1;
        }
        return "";
    }

    /**
     * Hex dump of the bytes, separated by spaces when withSpace is true.
     */
    public static String bytesToString(byte[] value, boolean withSpace) {
        return withSpace ? ByteUtil.bytesToString1(value).trim() : ByteUtil.bytesToHex(value);
    }
}
