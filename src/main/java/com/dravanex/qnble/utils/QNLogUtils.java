package com.dravanex.qnble.utils;

import android.util.Log;

/**
 * SDK log helper. Every method takes the tag first when called with two or more parts; a single
 * part is logged under the default tag. logAndWrite marks lines that are worth keeping in a field
 * report, companyLog marks lines that may carry config data.
 */
public class QNLogUtils {
    private static final String DEFAULT_TAG = "QNBle";

    private static String tagOf(String... parts) {
        return parts != null && parts.length > 1 ? parts[0] : DEFAULT_TAG;
    }

    private static String msgOf(String... parts) {
        if (parts == null || parts.length == 0) {
            return "";
        }
        if (parts.length == 1) {
            return String.valueOf(parts[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    public static void log(String... parts) {
        Log.d(tagOf(parts), msgOf(parts));
    }

    public static void logAndWrite(String... parts) {
        Log.i(tagOf(parts), msgOf(parts));
    }

    public static void error(String... parts) {
        Log.e(tagOf(parts), msgOf(parts));
    }

    public static void companyLog(String... parts) {
        Log.v(tagOf(parts), msgOf(parts));
    }

    /**
     * Upper-case hex with a space after each byte, "" for null.
     */
    public static String byte2hex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b & 0xff));
        }
        return sb.toString().trim();
    }
}
