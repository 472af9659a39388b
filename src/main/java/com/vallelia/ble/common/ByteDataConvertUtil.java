package com.vallelia.ble.common;

import java.nio.charset.StandardCharsets;

/**
 * Conversions between JSON text and the byte arrays the protocol layer carries.
 */
public class ByteDataConvertUtil {

    /**
     * UTF-8 text of the bytes up to the first zero byte (the end of a C string), or of all bytes
     * when there is none. Null gives an empty string.
     */
    public static String bytetoString(byte[] data) {
        if (data == null) {
            return "";
        }
        int end = 0;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, 0, end, StandardCharsets.UTF_8);
    }

    /**
     * UTF-8 bytes of a JSON string with a terminating zero byte, as the protocol layer reads it as
     * a C string.
     */
    public static byte[] getJsonByte(String json) {
        byte[] text = json.getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[text.length + 1];
        System.arraycopy(text, 0, data, 0, text.length);
        return data;
    }

    /**
     * Plain UTF-8 bytes of the string, without a terminator.
     */
    public static byte[] stringToByte(String str) {
        return str.getBytes(StandardCharsets.UTF_8);
    }
}
