package com.melsavia.blemidautumn.utils;

/**
 * Byte helpers of the packet parsers.
 */
public class ByteUtil {

    /**
     * Hex dump with a space after each byte, e.g. {0x89, 0x01} gives "89 01 ".
     */
    public static String bytesToString1(byte[] value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : value) {
            sb.append(String.format("%02X ", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Hex without separators, e.g. {0x0e, 0xa1} gives "0EA1".
     */
    public static String bytesToHex(byte[] value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : value) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Unsigned big-endian value of up to four bytes; {0x01, 0x02} gives 258.
     */
    public static int bytesToInt(byte[] value) {
        int result = 0;
        for (byte b : value) {
            result = (result << 8) | (b & 0xff);
        }
        return result;
    }

    /**
     * Unsigned little-endian value of length bytes from offset; bytes past the end count as 0.
     */
    public static int littleEndian(byte[] value, int offset, int length) {
        int result = 0;
        for (int i = length - 1; i >= 0; i--) {
            int index = offset + i;
            result = (result << 8) | (index < value.length ? value[index] & 0xff : 0);
        }
        return result;
    }

    /**
     * Writes value little-endian into length bytes from offset.
     */
    public static void putLittleEndian(byte[] target, int offset, int length, long value) {
        for (int i = 0; i < length; i++) {
            target[offset + i] = (byte) ((value >> (8 * i)) & 0xff);
        }
    }
}
